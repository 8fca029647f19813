/*
 * Wraps a NetWork list given at construction and exposes it only through a Lombok getter, with no
 * setter.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.Getter;

public class GetNetworksResponse {

    @Getter
    private List<NetWork> netWorks;

    public GetNetworksResponse(List<NetWork> netWorks) {
        this.netWorks = netWorks;
    }
}
