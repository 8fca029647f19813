/*
 * Read-only snapshot of one node covering identity, CPU load and count, used and maximum memory,
 * status, uptime and SSL fingerprint. No constructor or setter assigns the fields, so every getter
 * returns null unless the object was filled reflectively.
 */
package com.company.product.libs.proxmox.model;

/**
 * The class containing the Node responses
 */
public class Node {

    private String id;
    private Float cpu;
    private String level;
    private Integer maxcpu;
    private Long maxmem;
    private Long mem;
    private String node;
    /**
     * Only the getter is camel case; the field name stays ssl_fingerprint, which is the name that
     * any field-based mapping sees.
     */
    private String ssl_fingerprint;
    private String status;
    private Long uptime;

    public String getId() {
        return id;
    }

    public Float getCpu() {
        return cpu;
    }

    public String getLevel() {
        return level;
    }

    public Integer getMaxcpu() {
        return maxcpu;
    }

    public Long getMaxmem() {
        return maxmem;
    }

    public Long getMem() {
        return mem;
    }

    public String getNode() {
        return node;
    }

    public String getSslFingerprint() {
        return ssl_fingerprint;
    }

    public String getStatus() {
        return status;
    }

    public Long getUptime() {
        return uptime;
    }
}
