/*
 * Request for a node's hosts that carries only the node name, with a Lombok constructor, getter
 * and setter.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
public class GetNodeHostsRequest {

    @Getter
    @Setter
    private String node;
}
