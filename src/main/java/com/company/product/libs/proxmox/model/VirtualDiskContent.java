/*
 * Plain bean of a volume's volid, format, size and used values, with Lombok-generated getters,
 * setters and toString.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class VirtualDiskContent {

    private String volid;
    private String format;
    private Long size;
    private Long used;

}
