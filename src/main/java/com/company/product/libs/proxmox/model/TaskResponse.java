/*
 * Result of starting a task: success() stores the given task id with a true flag, while failed()
 * leaves the id null.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class TaskResponse {
    private boolean success;
    private String upId;

    public static TaskResponse failed() {
        return new TaskResponse().setSuccess(false);
    }

    public static TaskResponse success(String upid) {
        return new TaskResponse().setSuccess(true).setUpId(upid);
    }

}
