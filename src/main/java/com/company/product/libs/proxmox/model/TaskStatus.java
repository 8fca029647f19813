/*
 * Task state as the server reports it, with helpers that read the status and exit status strings.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class TaskStatus {
    private String id;
    private String node;
    private String pid;
    private String status;
    @SerializedName("exitstatus")
    private String exitStatus;

    public boolean isRunning() {
        return "running".equalsIgnoreCase(status);
    }

    public boolean isStopped() {
        return "stopped".equalsIgnoreCase(status);
    }

    public boolean isOk() {
        return "ok".equalsIgnoreCase(exitStatus);
    }

    /**
     * Matches any exit status that begins with "warning" in any letter case; a null exit status
     * gives false.
     */
    public boolean isWarning() {
        return exitStatus != null && exitStatus.toLowerCase().startsWith("warning");
    }

    /**
     * A task that is not running counts as failed unless its exit status is "ok", so a missing or
     * warning exit status also fails.
     */
    public boolean isFailed() {
        return !isOk() && !isRunning();
    }

    public boolean isSuccess() {
        return isOk() && !isRunning();
    }
}
