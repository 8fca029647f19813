/*
 * Read-only view of a node's status: memory, swap and root filesystem usage, CPU figures, load
 * averages, uptime and version strings. Nothing in the class assigns its fields, so each stays
 * null unless it is filled reflectively, for example by Gson. Callers should null-check every
 * getter.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

public class GetNodeStatusResponse {

    private MemoryInfo memory;
    private Float wait;
    private Float cpu;
    private String pveversion;
    private Long idle;
    /**
     * Load averages are kept as strings, so callers must parse them before doing arithmetic.
     */
    private List<String> loadavg;
    private Long uptime;
    private CpuInfo cpuinfo;
    private String kversion;
    /**
     * Swap reuses MemoryInfo, so its free, total and used figures mean the same as those for
     * memory.
     */
    private MemoryInfo swap;
    private StorageInfo rootfs;

    public MemoryInfo getMemory() {
        return memory;
    }

    public Float getWait() {
        return wait;
    }

    public Float getCpu() {
        return cpu;
    }

    /**
     * The getter is camel case while the field keeps the all-lower-case name pveversion.
     */
    public String getPveVersion() {
        return pveversion;
    }

    public Long getIdle() {
        return idle;
    }

    public List<String> getLoadAvg() {
        return loadavg;
    }

    public Long getUptime() {
        return uptime;
    }

    public CpuInfo getCpuInfo() {
        return cpuinfo;
    }

    public String getKVersion() {
        return kversion;
    }

    public MemoryInfo getSwap() {
        return swap;
    }

    public StorageInfo getRootfs() {
        return rootfs;
    }
}
