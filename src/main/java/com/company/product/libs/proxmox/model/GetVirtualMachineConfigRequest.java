/*
 * Immutable pair of a node name and a numeric VM id that selects which virtual machine's
 * configuration to fetch.
 */
package com.company.product.libs.proxmox.model;

public class GetVirtualMachineConfigRequest {

    private String node;
    private Long vmId;

    public GetVirtualMachineConfigRequest(String node, Long vmId) {
        this.node = node;
        this.vmId = vmId;
    }

    public String getNode() {
        return node;
    }

    public Long getVmId() {
        return vmId;
    }
}
