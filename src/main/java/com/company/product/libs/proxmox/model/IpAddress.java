/*
 * One IP address of a network interface. SerializedName maps the hyphenated JSON keys to
 * camel-case fields; prefix is a primitive int, so an absent value reads as 0, not null.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class IpAddress {

    @Getter @Setter
    private int prefix;

    @Getter @Setter
    @SerializedName("ip-address-type")
    private String ipAddressType;

    @Getter @Setter
    @SerializedName("ip-address")
    private String ipAddress;
}
