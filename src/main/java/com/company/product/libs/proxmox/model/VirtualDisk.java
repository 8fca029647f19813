package com.company.product.libs.proxmox.model;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class VirtualDisk {
    /**
     * 磁盘名称
     */
    String name;
    /**
     * 磁盘UUID {pve:vm-201-disk-0}
     */
    String uuid;
    /**
     * 介质类型 disk / cdrom
     */
    String media;
    /**
     * 存储空间名称 local-lvm | local
     */
    String storage;
    /**
     * 磁盘大小 byte数
     */
    Long sizeInBytes;
    Long size;
    /**
     * 磁盘原始大小
     */
    String originalSizeStr;
    /**
     * 磁盘文件格式
     */
    String format;
    /**
     * The drive's cache mode <br />
     * <p>
     * Possible values: [none, writethrough, writeback, unsafe, directsync]
     */
    String cache;
    /**
     * Whether to use aio=native or io_uring. If not explicitly specified, a suitable fallback is used.
     * Linux only. <br />
     * <p>
     * Possible values: [native, threads, io_uring]
     */
    String aio;
    /**
     * Controls whether to pass discard/trim requests to the underlying storage. Supported values: ignore,
     * on. For SCSI disks, if this option is not set explicitly and the storage supports it, discard/trim
     * requests will be passed to the underlying storage by default.
     */
    String discard;
    /**
     * Maximum read I/O in operations per second. Cannot be used at the same time as iops_rd_max.
     */
    String iopsRd;
    /**
     * Maximum unthrottled read I/O pool in operations per second. Cannot be used at the same time as
     * iops_rd.
     */
    String iopsRdMax;
    /**
     * Maximum write I/O in operations per second. Cannot be used at the same time as iops_wr_max.
     */
    String iopsWr;
    /**
     * Maximum unthrottled write pool in operations per second. Cannot be used at the same time as iops_wr.
     */
    String iopsWrMax;
    /**
     * Whether to use iothreads for this disk 0 | 1
     */
    String ioThread;
    /**
     * Maximum read speed in megabytes per second. Cannot be used at the same time as mbps_rd_max.
     */
    String mbpsRd;
    /**
     * Maximum unthrottled read pool in megabytes per second. Cannot be used at the same time as mbps_rd.
     */
    String mbpsRdMax;
    /**
     * Maximum write speed in megabytes per second. Cannot be used at the same time as mbps_wr_max.
     */
    String mbpsWr;
    /**
     * Maximum unthrottled write pool in megabytes per second. Cannot be used at the same time as mbps_wr.
     */
    String mbpsWrMax;
    /**
     * Whether the drive should considered for replication jobs. <br />
     * <p>
     * Default: 1 <br />
     */
    String replicate;
    /**
     * Whether the drive is read-only.
     */
    String ro;
    /**
     * Whether to expose this drive as an SSD, rather than a rotational hard disk.
     */
    String ssd;
    /**
     * Whether the EFI disk uses pre-enrolled keys. 1 | 0
     */
    String preEnrolledKeys;
    /**
     * Size and type of the OVMF EFI disk. OVMF is a UEFI firmware for QEMU VMs. 4m | 2m
     */
    String efiType;
    /**
     * Disk version, passed as the version option.
     */
    String version;

    transient boolean shouldMountNbd;
    transient boolean supportCbt;

    public String toJsonData() {
        final StringBuilder sb = new StringBuilder();

        /*
         * 设置磁盘 {STORAGE}:{FILENAME}
         * local-lvm:vm-107-disk-0.raw
         * utils/system/iso/XXXX.iso
         */
        if (!StringUtils.isEmpty(getStorage()) && !StringUtils.isEmpty(getUuid())) {
            sb.append(getStorage()).append(":").append(getUuid());
        } else if (!StringUtils.isEmpty(getUuid())) {
            sb.append(getUuid());
        }
        // 设置格式
        if (!StringUtils.isEmpty(getFormat())) {
            sb.append(".").append(getFormat());
        }
        // 设置大小
        if (getSize() != null && getSize() > 0) {
            sb.append(",size=")
                    .append(!StringUtils.isEmpty(getOriginalSizeStr()) ? getOriginalSizeStr() : getSize());
        }
        // 逐个设置选项
        if (!StringUtils.isEmpty(getCache())) {
            sb.append(",cache=").append(getCache());
        }
        if (!StringUtils.isEmpty(getAio())) {
            sb.append(",aio=").append(getAio());
        }
        if (!StringUtils.isEmpty(getDiscard())) {
            sb.append(",discard=").append(getDiscard());
        }
        if (!StringUtils.isEmpty(getIopsRd())) {
            sb.append(",iops_rd=").append(getIopsRd());
        }
        if (!StringUtils.isEmpty(getIopsRdMax())) {
            sb.append(",iops_rd_max=").append(getIopsRdMax());
        }
        if (!StringUtils.isEmpty(getIopsWr())) {
            sb.append(",iops_wr=").append(getIopsWr());
        }
        if (!StringUtils.isEmpty(getIopsWrMax())) {
            sb.append(",iops_wr_max=").append(getIopsWrMax());
        }
        if (!StringUtils.isEmpty(getIoThread())) {
            sb.append(",iothread=").append(getIoThread());
        }
        if (!StringUtils.isEmpty(getMbpsRd())) {
            sb.append(",mbps_rd=").append(getMbpsRd());
        }
        if (!StringUtils.isEmpty(getMbpsRdMax())) {
            sb.append(",mbps_rd_max=").append(getMbpsRdMax());
        }
        if (!StringUtils.isEmpty(getMbpsWr())) {
            sb.append(",mbps_wr=").append(getMbpsWr());
        }
        if (!StringUtils.isEmpty(getMbpsWrMax())) {
            sb.append(",mbps_wr_max=").append(getMbpsWrMax());
        }
        if (!StringUtils.isEmpty(getReplicate())) {
            sb.append(",replicate=").append(getReplicate());
        }
        if (!StringUtils.isEmpty(getRo())) {
            sb.append(",ro=").append(getRo());
        }
        if (!StringUtils.isEmpty(getSsd())) {
            sb.append(",ssd=").append(getSsd());
        }
        if (!StringUtils.isEmpty(getPreEnrolledKeys())) {
            sb.append(",pre-enrolled-keys=").append(getPreEnrolledKeys());
        }
        if (!StringUtils.isEmpty(getEfiType())) {
            sb.append(",efitype=").append(getEfiType());
        }
        if (!StringUtils.isEmpty(getVersion())) {
            sb.append(",version=").append(getVersion());
        }
        if (!StringUtils.isEmpty(getMedia())) {
            sb.append(",media=").append(getMedia());
        }

        return sb.toString();
    }
}
