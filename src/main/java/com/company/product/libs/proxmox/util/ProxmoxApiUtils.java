/*
 * Parses the comma-separated option strings that Proxmox VE uses for disks, NICs and cloud-init IP
 * settings into model objects. Disk and NIC strings start with a leading part before the first
 * comma: the volume, or model=MAC. forEachOption splits everything after that comma, and the whole
 * cloud-init string, into name=value pairs that a switch copies to the matching setters. toBytes
 * turns a disk size with a K, M, G or T suffix into bytes.
 */
package com.company.product.libs.proxmox.util;

import com.company.product.libs.proxmox.model.CloudInitIpconfig;
import com.company.product.libs.proxmox.model.VirtualDisk;
import com.company.product.libs.proxmox.model.VirtualNic;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.StringUtils;

public final class ProxmoxApiUtils {
    /**
     * Matched as file-name suffixes after a dot, e.g. .qcow2.
     */
    private static final String[] DISK_FORMATS = {"qcow2", "raw", "vmdk"};

    private ProxmoxApiUtils() {}

    /**
     * Parses a disk option string such as local-lvm:vm-100-disk-0,size=32G,cache=writeback
     */
    public static VirtualDisk parseDiskInfo(String key, String info) {
        VirtualDisk disk = new VirtualDisk().setName(key);
        // Text before the first comma is the volume; when it holds a colon, the part before the
        // colon is the storage. For local:100/vm-100-disk-1.qcow2 this gives storage local, format
        // qcow2 and uuid 100/vm-100-disk-1; for none, as in a CD drive string, storage stays unset
        // and uuid is none.
        String volume = StringUtils.substringBefore(info, ",");

        if (volume.contains(":")) {
            disk.setStorage(StringUtils.substringBefore(volume, ":"));
            volume = StringUtils.substringAfter(volume, ":");
        }
        for (String format : DISK_FORMATS) {
            if (volume.endsWith("." + format)) {
                disk.setFormat(format);
                volume = StringUtils.removeEnd(volume, "." + format);
            }
        }
        disk.setUuid(volume);

        // With no comma the options text is empty and no setter runs.
        forEachOption(StringUtils.substringAfter(info, ","), (name, value) -> {
            switch (name) {
                // The original text, e.g. 32G, is kept next to the byte count 34359738368.
                case "size" -> disk.setOriginalSizeStr(value).setSize(toBytes(value)).setSizeInBytes(toBytes(value));
                case "cache" -> disk.setCache(value);
                case "aio" -> disk.setAio(value);
                case "discard" -> disk.setDiscard(value);
                case "iops_rd" -> disk.setIopsRd(value);
                case "iops_rd_max" -> disk.setIopsRdMax(value);
                case "iops_wr" -> disk.setIopsWr(value);
                case "iops_wr_max" -> disk.setIopsWrMax(value);
                case "iothread" -> disk.setIoThread(value);
                case "mbps_rd" -> disk.setMbpsRd(value);
                case "mbps_rd_max" -> disk.setMbpsRdMax(value);
                case "mbps_wr" -> disk.setMbpsWr(value);
                case "mbps_wr_max" -> disk.setMbpsWrMax(value);
                case "replicate" -> disk.setReplicate(value);
                case "ro" -> disk.setRo(value);
                case "ssd" -> disk.setSsd(value);
                case "pre-enrolled-keys" -> disk.setPreEnrolledKeys(value);
                case "efitype" -> disk.setEfiType(value);
                case "version" -> disk.setVersion(value);
                case "media" -> disk.setMedia(value);
                // Option names not listed here are ignored and not stored on the disk.
                default -> { }
            }
        });
        return disk;
    }

    /**
     * Parses a NIC option string such as virtio=BC:24:11:00:00:01,bridge=vmbr0,firewall=1
     */
    public static VirtualNic parseNicInfo(String key, String info) {
        String modelAndMac = StringUtils.substringBefore(info, ",");
        // For virtio=BC:24:11:00:00:01 the model is virtio and the MAC is everything after the
        // first =.
        VirtualNic nic = new VirtualNic().setName(key)
                .setModel(StringUtils.substringBefore(modelAndMac, "="))
                .setMac(StringUtils.substringAfter(modelAndMac, "="));

        forEachOption(StringUtils.substringAfter(info, ","), (name, value) -> {
            switch (name) {
                case "bridge" -> nic.setBridge(value);
                case "firewall" -> nic.setFirewall(value);
                case "rate" -> nic.setRate(value);
                case "tag" -> nic.setTag(value);
                case "mtu" -> nic.setMtu(value);
                case "queues" -> nic.setQueues(value);
                case "link_down" -> nic.setLinkDown(value);
                default -> { }
            }
        });
        return nic;
    }

    /**
     * Parses a cloud-init option string such as ip=192.0.2.10/24,gw=192.0.2.1
     */
    public static CloudInitIpconfig parseCloudInitIpconfig(String num, String info) {
        CloudInitIpconfig ipconfig = new CloudInitIpconfig().setNum(num);

        // Unlike disks and NICs, the whole string is options, with no leading part.
        forEachOption(info, (name, value) -> {
            switch (name) {
                case "ip" -> ipconfig.setIp(value);
                case "gw" -> ipconfig.setGw(value);
                case "ip6" -> ipconfig.setIp6(value);
                case "gw6" -> ipconfig.setGw6(value);
                default -> { }
            }
        });
        return ipconfig;
    }

    /**
     * StringUtils.split drops empty tokens, so a,,b yields two options. Each option is split at
     * its first =, and one without = gets itself as the name and an empty value.
     */
    private static void forEachOption(String options, BiConsumer<String, String> consumer) {
        for (String option : StringUtils.split(options, ',')) {
            consumer.accept(StringUtils.substringBefore(option, "="), StringUtils.substringAfter(option, "="));
        }
    }

    /**
     * 32G gives 32 * 1024^3; K, M, G and T are powers of 1024 and a bare number is bytes
     */
    private static Long toBytes(String size) {
        // The upper-cased last character's index in KMGT, plus one, gives a power from 0 to 4, and
        // the number is shifted left 10 bits per step. So 4M is 4 << 20 = 4194304, 32g is 32 <<
        // 30, and 1024 with no suffix stays 1024. A non-integer such as 1.5G throws
        // NumberFormatException.
        int power = "KMGT".indexOf(Character.toUpperCase(size.charAt(size.length() - 1))) + 1;
        String number = power > 0 ? size.substring(0, size.length() - 1) : size;
        return Long.parseLong(number) << (10 * power);
    }
}
