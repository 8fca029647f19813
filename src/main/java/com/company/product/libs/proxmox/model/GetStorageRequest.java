/*
 * Names a storage on a node through Lombok accessors; the all-args constructor takes node first,
 * then storageId, following field order.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class GetStorageRequest {

    private String node;

    private String storageId;

}
