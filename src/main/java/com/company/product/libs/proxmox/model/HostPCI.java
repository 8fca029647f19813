/*
 * Pairs a number with a value. Lombok supplies the getters and toString, while the handwritten
 * setters return this so calls can be chained, as in new HostPCI().setNum(n).setValue(v).
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.ToString;

@ToString
public class HostPCI {

    @Getter
    private String num;

    @Getter
    private String value;

    public HostPCI setNum(String num) {
        this.num = num;
        return this;
    }

    public HostPCI setValue(String value) {
        this.value = value;
        return this;
    }

}
