/*
 * Identifies one disk by node, storage and disk id. Lombok supplies both constructors, accessors
 * and toString, and equals and hashCode over all three fields, so two requests naming the same
 * disk compare equal. The all-args order is node, storage, diskId.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class GetVirtualDiskContentRequest {

    @Getter
    @Setter
    private String node;

    @Getter
    @Setter
    private String storage;

    @Getter
    @Setter
    private String diskId;

}
