/*
 * Immutable holder for the node name of a node status request, set only through the constructor.
 */
package com.company.product.libs.proxmox.model;

public class GetNodeStatusRequest {

    private String node;

    public GetNodeStatusRequest(String node) {
        this.node = node;
    }

    public String getNode() {
        return node;
    }
}
