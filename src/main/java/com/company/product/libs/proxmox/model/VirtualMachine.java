/*
 * Holds a read-only snapshot of one virtual machine's fields, exposed through getters whose
 * camel-case names differ from the lowercase and underscore field names. The class declares no
 * constructor or setters, so its fields stay null unless set reflectively.
 */
package com.company.product.libs.proxmox.model;

public class VirtualMachine {
    /**
     * Wrapper types are used throughout, so any getter here may return null for a value that was
     * never assigned.
     */
    private Long vmid;
    private String status;
    private Float cpus;
    private String lock;
    private Long disk;
    private Long maxdisk;
    private Long mem;
    private Long maxmem;
    private String name;
    private Long pid;
    private String qmpstatus;
    private String running_machine;
    private String running_qemu;
    private String tags;
    private Long uptime;
    private Integer template;
    private String boot;

    /**
     * Returns vmid; the getter capitalises the name, so getter and field names do not match one to
     * one.
     */
    public Long getVmId() {
        return vmid;
    }

    public String getStatus() {
        return status;
    }

    public Float getCpus() {
        return cpus;
    }

    public String getLock() {
        return lock;
    }

    public Long getDisk() {
        return disk;
    }

    public Long getMaxDisk() {
        return maxdisk;
    }

    public Long getMem() {
        return mem;
    }

    public Long getMaxMem() {
        return maxmem;
    }

    public String getName() {
        return name;
    }

    public Long getPid() {
        return pid;
    }

    public String getQmpStatus() {
        return qmpstatus;
    }

    public String getRunningMachine() {
        return running_machine;
    }

    public String getRunningQemu() {
        return running_qemu;
    }

    public String getTags() {
        return tags;
    }

    public Long getUptime() {
        return uptime;
    }

    public Integer getTemplate() {
        return template;
    }

    public String getBoot() {
        return boot;
    }
}
