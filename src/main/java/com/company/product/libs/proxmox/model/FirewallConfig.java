/*
 * Groups aliases, IP sets, rules and options as raw Gson JsonObject trees rather than typed
 * fields.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.JsonObject;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString
public class FirewallConfig {

    private JsonObject aliases;
    private JsonObject ipSet;
    private JsonObject rules;
    private JsonObject options;

}
