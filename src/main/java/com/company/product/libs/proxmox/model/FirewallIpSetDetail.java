/*
 * Chainable holder for one IP set entry: a CIDR, a comment and an int nomatch value that is 0
 * unless set.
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
public class FirewallIpSetDetail {

    String cidr;
    int nomatch;
    String comment;
}
