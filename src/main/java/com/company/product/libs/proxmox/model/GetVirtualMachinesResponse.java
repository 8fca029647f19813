/*
 * Wraps the list of virtual machines returned for a node; the list is kept as passed, so it may be
 * null and shares changes with the caller's list.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

public class GetVirtualMachinesResponse {

    private List<VirtualMachine> virtualMachines;

    public GetVirtualMachinesResponse(List<VirtualMachine> virtualMachines) {
        this.virtualMachines = virtualMachines;
    }

    public List<VirtualMachine> getVirtualMachines() {
        return virtualMachines;
    }
}
