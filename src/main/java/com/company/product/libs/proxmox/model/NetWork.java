/*
 * Network entry holding a type, interface name, active flag and address; SerializedName maps the
 * JSON key iface to the field iFace. isBridge classifies the entry from its type.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class NetWork {

    @Getter
    @Setter
    private String type;

    @Getter
    @Setter
    @SerializedName("iface")
    private String iFace;

    @Getter
    @Setter
    private Integer active;

    @Getter
    @Setter
    private String address;

    /**
     * The check ignores case, so "bridge", "BRIDGE" and "ovsbridge" all return true. A null type
     * returns false because equalsIgnoreCase(null) is false, so no null check is needed.
     */
    public boolean isBridge() {
        return "bridge".equalsIgnoreCase(type) || "OVSBridge".equalsIgnoreCase(type);
    }
}
