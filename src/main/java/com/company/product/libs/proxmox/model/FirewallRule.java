/*
 * Chainable holder for one firewall rule, with every field a String except the int enable flag.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString
public class FirewallRule {

    String action;
    String type;
    String comment;
    String dest;
    String dport;
    int enable;
    /**
     * Binds this field to the hyphenated JSON key icmp-type, which is not a legal Java name.
     */
    @SerializedName(value = "icmp-type")
    String icmpType;
    String iface;
    String log;
    String macro;
    String pos;
    String proto;
    String source;
    String sport;

}
