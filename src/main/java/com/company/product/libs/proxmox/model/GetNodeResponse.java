/*
 * Wraps one Node as the result of a single-node lookup; the value is fixed at construction.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;

public class GetNodeResponse {

    @Getter
    private Node node;

    public GetNodeResponse(Node node) {
        this.node = node;
    }
}
