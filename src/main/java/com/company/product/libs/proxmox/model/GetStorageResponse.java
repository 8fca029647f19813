/*
 * Wraps one Storage result, fixed at construction and exposed through a Lombok getter.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;

public class GetStorageResponse {

    @Getter
    private Storage storage;

    public GetStorageResponse(Storage storage){
        this.storage=storage;
    }
}
