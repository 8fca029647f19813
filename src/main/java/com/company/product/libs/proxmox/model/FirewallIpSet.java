/*
 * Chainable holder for a named IP set with a comment and its detail kept as a single string.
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
public class FirewallIpSet {

    String name;
    String comment;
    String detail;

}
