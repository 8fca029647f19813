/*
 * Carries a VM configuration in two forms, the raw Gson JsonObject and a typed
 * VirtualMachineConfig. Chained accessors make each setter return this, so updates can be strung
 * together.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Accessors(chain = true)
public class GetVirtualMachineConfigResponse {

    @Getter
    @Setter
    private JsonObject config;

    @Getter
    @Setter
    private VirtualMachineConfig vmConfig;
}
