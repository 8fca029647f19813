/*
 * Pairs a USB device number with its value string; its setters return the object for chaining.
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
public class USBDevice {
    private String num;
    private String value;
}
