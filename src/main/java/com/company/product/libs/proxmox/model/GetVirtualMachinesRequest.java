/*
 * Immutable request to list virtual machines on a node; full is a Boolean and may be null as well
 * as true or false.
 */
package com.company.product.libs.proxmox.model;

public class GetVirtualMachinesRequest {

    private String node;
    private Boolean full;

    public GetVirtualMachinesRequest(String node, Boolean full) {
        this.node = node;
        this.full = full;
    }

    public String getNode() {
        return node;
    }

    public Boolean getFull() {
        return full;
    }
}
