/*
 * Read-only storage capacity figures held as boxed Longs, so each getter returns null when that
 * value was never set.
 */
package com.company.product.libs.proxmox.model;

public class StorageInfo {
    private Long free;
    private Long total;
    private Long used;
    private Long avail;

    public Long getFree() {
        return free;
    }


    public Long getTotal() {
        return total;
    }

    public Long getUsed() {
        return used;
    }


    public Long getAvail() {
        return avail;
    }
}
