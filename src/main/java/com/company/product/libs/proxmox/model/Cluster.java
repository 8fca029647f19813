/*
 * Plain chainable holder for one cluster entry's id, name, type, online and version; the int
 * fields are 0 until set.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
@ToString
@NoArgsConstructor
public class Cluster {

    private String id;
    private String name;
    private String type;
    private int online;
    private int version;

}
