/*
 * Request naming one node, built with its all-args constructor and changeable through its setter.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class GetNetworksRequest {

    private String node;

}
