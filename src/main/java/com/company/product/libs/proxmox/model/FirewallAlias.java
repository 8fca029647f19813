/*
 * Chainable holder for one named alias with its CIDR and comment.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString
public class FirewallAlias {

    String cidr;
    String name;
    String comment;

}
