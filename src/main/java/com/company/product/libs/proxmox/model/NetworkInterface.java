/*
 * Named network interface with its list of IpAddress entries, read from the JSON key ip-addresses;
 * accessors are declared at both class and field level.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NetworkInterface {

    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    @SerializedName("ip-addresses")
    private List<IpAddress> ipAddresses;
}
