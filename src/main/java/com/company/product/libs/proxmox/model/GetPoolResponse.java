/*
 * Wraps one Pool; the no-args constructor leaves it null and the all-args constructor sets it.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class GetPoolResponse {

    @Getter
    private Pool pool;
}
