/*
 * Wraps the list of network interfaces reported for one virtual machine; the list is stored as
 * passed, not copied, and can be replaced through the setter.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GetVirtualMachineNetworkInterfaceResponse {

    @Getter
    @Setter
    private List<NetworkInterface> networkInterfaces;

    public GetVirtualMachineNetworkInterfaceResponse(List<NetworkInterface> networkInterfaces) {
        this.networkInterfaces = networkInterfaces;
    }
}
