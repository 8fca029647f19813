/*
 * Lombok @Data request naming the node whose machine types are asked for.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetMachineTypesRequest {

    private String node;

}
