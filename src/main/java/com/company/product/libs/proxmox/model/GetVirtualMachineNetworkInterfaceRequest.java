/*
 * Node name and numeric VM id that select the machine whose network interfaces are requested; both
 * are set in the constructor and stay mutable.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;

public class GetVirtualMachineNetworkInterfaceRequest {

    @Getter
    @Setter
    private String node;

    @Getter
    @Setter
    private Long vmId;

    public GetVirtualMachineNetworkInterfaceRequest(String node, Long vmId) {
        this.node = node;
        this.vmId = vmId;
    }
}
