/*
 * Immutable holder for the pool id of a single-pool request, with a Lombok all-args constructor.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class GetPoolRequest {

    @Getter
    private String poolId;
}
