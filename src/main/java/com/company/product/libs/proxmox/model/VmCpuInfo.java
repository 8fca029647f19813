/*
 * Plain holder for a virtual machine's CPU type and a set of CPU feature flags, each kept as a
 * string, with Lombok generating getters and setters.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VmCpuInfo {
	private String type;

    private String mdClear;
    private String pcId;
    private String specCtrl;
    private String ssbd;
    private String ibpb;
    private String virtSsbd;
    private String amdSsbd;
    private String amdNoSsb;
    private String pdpe1gb;
    private String hvTlbFlush;
    private String hvEvmcs;
    private String aes;
    private String nestedVirt;
}
