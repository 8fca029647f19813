/*
 * Pool identified by its id, which SerializedName maps from the JSON key poolid.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class Pool {

    @Getter
    @Setter
    @SerializedName("poolid")
    private String poolId;
}
