/*
 * Chainable holder for firewall options; its fields are package-private and the int ones are 0
 * until set.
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
public class FirewallOption {

    int dhcp;
    int enable;
    /**
     * Each annotation binds its field to the named JSON key, so ipfilter and macfilter fill the
     * camel-case ipFilter and macFilter fields.
     */
    @SerializedName(value = "ipfilter")
    int ipFilter;
    @SerializedName(value = "log_level_in")
    String log_level_in;
    @SerializedName(value = "log_level_out")
    String log_level_out;
    @SerializedName(value = "macfilter")
    int macFilter;
    int ndp;
    @SerializedName(value = "policy_in")
    String policy_in;
    @SerializedName(value = "policy_out")
    String policy_out;
    int radv;

}
