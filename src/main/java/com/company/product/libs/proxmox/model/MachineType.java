/*
 * Plain bean of id, type and version strings; Lombok generates getters, setters and toString.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MachineType {

    private String id;
    private String type;
    private String version;

}
