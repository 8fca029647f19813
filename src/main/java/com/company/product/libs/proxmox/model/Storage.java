/*
 * Describes a storage entry whose type-specific fields are filled only for some storage types, and
 * turns its integer flags and type name into boolean checks.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Storage {

    private String type;
    private Integer shared;
    private Integer enabled;
    private Integer active;

    // for rbd storage
    private String pool;
    // for common
    private String storage;
    private String avail;
    private String total;
    private String used;
    // for dir storage
    private String path;
    // for lvm storage
    private String vgname;
    // for nfs storage
    @Getter
    private String mountpoint;

    private String nodes;
    // 可使用的数据类型
    private String content;
    //iscsi
    private String portal;
    private String target;

    // cephfs
    private String monhost;
    private String username;
    /**
     * Gson reads the hyphenated JSON key into this field.
     */
    @SerializedName("snapshot-as-volume-chain")
    private Integer snapshotAsVolumeChain;
    private String resourcegroup;
    private String controller;

    /**
     * Each integer flag counts as true only when it is exactly 1; null or any other value gives
     * false.
     */
    public boolean isShared() {
        return null != shared && shared == 1;
    }

    public boolean isEnabled() {
        return null != enabled && enabled == 1;
    }

    public boolean isActive(){
        return null!=active && active == 1;
    }

    public boolean isSnapshotAsVolumeChain(){
        return  null != snapshotAsVolumeChain && snapshotAsVolumeChain == 1;
    }


    /**
     * Compares the type case-insensitively with the enum names, so "dir" or "NFS" both match; a
     * null type matches nothing and gives false.
     */
    public boolean isFileLevelStorage() {
        for (FILE_LEVEL_STORAGE fls : FILE_LEVEL_STORAGE.values()) {
            if (fls.name().equalsIgnoreCase(type)) return true;
        }
        return false;
    }

    public boolean isQcow2Supported() {
        for (SUPPORTED_QCOW2_FORMAT qcow2Format : SUPPORTED_QCOW2_FORMAT.values()) {
            if (qcow2Format.name().equalsIgnoreCase(type)) return true;
        }
        return false;
    }


    /**
     * DIR, NFS, CIFS and GLUSTERFS appear in both lists, so those types pass both the file-level
     * and the qcow2 check.
     */
    private enum FILE_LEVEL_STORAGE {ZFSPOOL, DIR, BTRFS, NFS, CIFS, GLUSTERFS, CEPHFS}

    private enum SUPPORTED_QCOW2_FORMAT {DIR, NFS, CIFS, GLUSTERFS}

}
