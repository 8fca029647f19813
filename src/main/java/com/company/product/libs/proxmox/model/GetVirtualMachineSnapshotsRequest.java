/*
 * Immutable node name and numeric VM id that select the virtual machine whose snapshots are
 * listed.
 */
package com.company.product.libs.proxmox.model;

public class GetVirtualMachineSnapshotsRequest {

    private String node;
    private Long vmId;

    public GetVirtualMachineSnapshotsRequest(String node, Long vmId) {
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
