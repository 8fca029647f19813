/*
 * Wraps the list of VirtualMachineConfig entries for the cluster, settable through the constructor
 * or the setter.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ClusterResourceVmResponse {

    private List<VirtualMachineConfig> clusterVMs;

}
