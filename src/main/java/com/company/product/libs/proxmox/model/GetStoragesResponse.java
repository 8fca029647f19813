/*
 * Wraps a list of Storage results; the list is stored as passed, so it may be null and is not
 * copied.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.Getter;

public class GetStoragesResponse {

    @Getter
    private List<Storage> storages;

    public GetStoragesResponse(List<Storage> storages) {
        this.storages = storages;
    }
}
