/*
 * Immutable holder for the node name of a single-node request; the name is fixed at construction.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;

public class GetNodeRequest {

    @Getter
    private String node;

    public GetNodeRequest(String node) {
        this.node = node;
    }
}
