/*
 * Holds a VM's id, name and status; Gson fills vmId from the JSON field vmid.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualMachineStatus {

    @SerializedName("vmid")
    private Long vmId;
    private String name;
    private String status;
}
