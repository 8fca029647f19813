/*
 * Wraps a list of Pool objects; the no-args constructor leaves the list null rather than empty, so
 * callers must check before iterating.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class GetPoolsResponse {

    @Getter
    private List<Pool> pools;
}
