/*
 * Holds one virtual machine network interface as read through Gson, with Lombok generating
 * chainable getters and setters, and turns it into the comma-separated option string that
 * toJsonData returns.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class VirtualNic {
    private String name;
    private String uuid;
    private String mac;
    private String model;
    private String bridge;
    private String firewall;
    private String rate;
    private String tag;
    private String mtu;
    private String queues;

    /**
     * SerializedName makes Gson read and write this field under the key link_down.
     */
    @SerializedName("link_down")
    private String linkDown;

    /**
     * Writes model=mac first, then each non-null option in a fixed order; name and uuid never
     * appear. Example: model virtio, mac AA:BB:CC:DD:EE:FF, bridge vmbr0 and tag 10 give
     * virtio=AA:BB:CC:DD:EE:FF,bridge=vmbr0,tag=10.
     */
    public String toJsonData() {
        StringBuilder str = new StringBuilder();
        str.append(getModel()).append("=").append(getMac());
        
        if (getBridge() != null) {
            str.append(",bridge=").append(getBridge());
        }
        if (getFirewall() != null) {
            str.append(",firewall=").append(getFirewall());
        }
        if (getRate() != null) {
            str.append(",rate=").append(getRate());
        }
        if (getTag() != null) {
            str.append(",tag=").append(getTag());
        }
        if (getMtu() != null) {
            str.append(",mtu=").append(getMtu());
        }
        if (getQueues() != null) {
            str.append(",queues=").append(getQueues());
        }
        if (getLinkDown() != null) {
            str.append(",link_down=").append(getLinkDown());
        }
        return str.toString();
    }
}
