/*
 * Wraps one VirtualDiskContent; @Data adds a getter, setter, equals, hashCode and toString.
 */
package com.company.product.libs.proxmox.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@AllArgsConstructor
@Data
@ToString
public class GetVirtualDiskContentResponse {

    private VirtualDiskContent disk;

}
