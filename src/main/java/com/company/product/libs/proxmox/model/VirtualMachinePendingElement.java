package com.company.product.libs.proxmox.model;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualMachinePendingElement {
    private String key;      // Configuration key, e.g.: name, memory, cores, sockets
    private String pending;  // Pending value
    private Integer delete;  // Deletion flag
    private String value;    // Current value

    public VirtualMachinePendingElement() {}

    public VirtualMachinePendingElement(String key, String pending, Integer delete, String value) {
        this.key = key;
        this.pending = pending;
        this.delete = delete;
        this.value = value;
    }

    /**
     * Check if this element is marked for deletion
     * @return true if delete is set and not 0 (2 marks a forced delete)
     */
    public boolean isDelete() {
        return delete != null && delete != 0;
    }

    /**
     * Check if this element has a pending change
     * @return true if a pending value exists
     */
    public boolean isPending() {
        return !StringUtils.isEmpty(pending);
    }

    @Override
    public String toString() {
        return "VirtualMachinePendingElement{" +
                "key='" + key + '\'' +
                ", pending='" + pending + '\'' +
                ", delete=" + delete +
                ", value='" + value + '\'' +
                '}';
    }
}
