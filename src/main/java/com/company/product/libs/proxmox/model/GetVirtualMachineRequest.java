/*
 * Immutable request for one virtual machine by node and id, with a full flag. The id is a String
 * here, unlike the Long ids in the config, snapshot and network interface requests. full is a
 * Boolean that may be null, so callers must handle three states.
 */
package com.company.product.libs.proxmox.model;

public class GetVirtualMachineRequest {

    private String node;

    private String vmId;

    private Boolean full;

    public GetVirtualMachineRequest(String node, String vmId, Boolean full) {
        this.node = node;
        this.vmId = vmId;
        this.full = full;
    }

    public String getNode() {
        return node;
    }

    public String getVmId() {
        return vmId;
    }

    public Boolean getFull() {
        return full;
    }
}
