/*
 * Holds a virtual machine snapshot's settings, disks and network cards, and derives a snapshot
 * UUID from the generation id plus the UUID stored inside smbios1.
 */
package com.company.product.libs.proxmox.model;

import com.company.product.libs.proxmox.util.ProxmoxIdentifierUtil;

import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class SnapshotConfig {
    private String cpu;
    private String vmgenid;
    private Long memory;
    private String meta;
    private int sockets;
    private String name;
    private Long snaptime;
    private String description;
    private String scsihw;
    private String boot;
    private String bios;
    private String ostype;
    private int cores;
    private String smbios1;
    private String numa;

    private List<VirtualDisk> disks;
    private List<VirtualNic> networks;

    /**
     * Takes the text after the first "uuid=" up to the next comma, so "uuid=abc,manufacturer=x"
     * gives "abc"; when smbios1 is null, empty or has no uuid entry, an empty string is passed
     * instead.
     */
    public String getUuid() {
        if (smbios1 != null && !smbios1.isEmpty() && smbios1.contains("uuid=")) {
            String biosUuid = StringUtils.substringAfter(smbios1, "uuid=");
            if (biosUuid.contains(",")) biosUuid = StringUtils.substringBefore(biosUuid, ",");
            return ProxmoxIdentifierUtil.createSnapshotUuid(getVmgenid(), biosUuid);
        } else return ProxmoxIdentifierUtil.createSnapshotUuid(getVmgenid(), "");
    }

}
