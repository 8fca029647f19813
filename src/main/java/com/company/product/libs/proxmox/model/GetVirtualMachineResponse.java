/*
 * Wraps one VirtualMachine as a single-machine result; it is set once in the constructor and only
 * read afterwards.
 */
package com.company.product.libs.proxmox.model;

public class GetVirtualMachineResponse {

    private VirtualMachine virtualMachine;

    public GetVirtualMachineResponse(VirtualMachine virtualMachine) {
        this.virtualMachine = virtualMachine;
    }

    public VirtualMachine getVirtualMachine() {
        return virtualMachine;
    }
}
