/*
 * Read-only CPU description with no setters or constructor arguments, so it is filled only
 * reflectively; numeric fields are Long wrappers and stay null, not 0, when absent.
 */
package com.company.product.libs.proxmox.model;

public class CpuInfo {

    private Long sockets;
    private Long cores;
    private Long cpus;
    private String flags;
    private Long user_hz;
    private String hvm;
    private String model;
    /**
     * The clock speed is kept as text, not as a number.
     */
    private String mhz;

    public Long getSockets() {
        return sockets;
    }
    public Long getCores() {
        return cores;
    }
    public Long getCpus() {
        return cpus;
    }
    public String getFlags() {
        return flags;
    }
    public Long getUserHz() {
        return user_hz;
    }
    public String getHvm() {
        return hvm;
    }
    public String getModel() {
        return model;
    }
    public String getMhz() {
        return mhz;
    }
}
