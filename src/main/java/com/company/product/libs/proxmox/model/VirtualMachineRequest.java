/*
 * Holds a node name and a VM id, set only by the constructor and read back through two getters.
 */
package com.company.product.libs.proxmox.model;

public class VirtualMachineRequest {

    private String node;
    private String vmId;

    public VirtualMachineRequest(String node, String vmId) {
        this.node = node;
        this.vmId = vmId;
    }

    public String getNode() {
        return node;
    }

    public String getVmId() {
        return vmId;
    }
}
