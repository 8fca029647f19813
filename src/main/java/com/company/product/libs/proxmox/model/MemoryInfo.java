/*
 * Read-only free, total and used figures, shared by node memory and swap; each stays null unless
 * filled reflectively.
 */
package com.company.product.libs.proxmox.model;

public class MemoryInfo {

    private Long free;
    private Long total;
    private Long used;

    public Long getFree() {
        return free;
    }

    public Long getTotal() {
        return total;
    }

    public Long getUsed() {
        return used;
    }
}
