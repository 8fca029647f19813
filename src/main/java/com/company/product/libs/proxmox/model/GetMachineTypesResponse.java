/*
 * Lombok @Data response wrapping a list of MachineType entries, with equals and hashCode computed
 * over that list.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetMachineTypesResponse {

    private List<MachineType> machineTypes;

}
