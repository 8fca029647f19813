/*
 * Request naming a node and a network id, both set once by the constructor and read through
 * getters.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;

@Getter
public class GetNetworkRequest {

    private String node;
    private String networkId;

    public GetNetworkRequest(String node, String networkId) {
        this.node = node;
        this.networkId = networkId;
    }
}
