/*
 * Carries one virtual machine's settings as plain fields, with Lombok generating getters and
 * setters but no toString. Single options stay as raw strings or numbers. Repeated devices are
 * gathered into lists of their own model types: disks, unused disks, NICs, cloud-init IP configs,
 * serial ports, USB devices and PCI passthrough. As its test shows,
 * VirtualMachinePendingConfig.convertToVirtualMachineConfig fills one from pending elements,
 * parsing memory, balloon and vcpus into Long and sockets and cores into Integer.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualMachineConfig {
    private String name;
    private Long memory;
    private Long shares;
    private Long balloon;
    private Long vcpus;
    private Integer sockets;
    private Integer cores;
    private String boot;
    private String vga;
    private String osType;
    private Integer template;

    private String tags;
    private String status;
    private String pool;
    private String storage;
    private String scsihw;
    private String agent;
    private String smbios1;
    private String cpu;
    private String bios;
    private Integer cpuunits;
    private String affinity;

    private String machine;
    private String freeze;
    private String lock;
    private String vmgenid;
    private String onboot;
    private String startup;
    private String tablet;
    private String hotplug;
    private String acpi;
    private String kvm;
    private String localtime;

    private String protection;
    private String startdate;
    private String spiceEnhancements;
    private String vmstatestorage;
    private String rng0;
    private String audio0;
    private String numa;
    private String bootdisk;
    private String ciuser;
    private String cipassword;

    private String searchdomain;
    private String nameserver;
    private String sshkeys;
    private String ciupgrade;

    /**
     * In VirtualMachinePendingConfigTest, scsi0, ide2, virtio0 and efidisk0 land here in that
     * order, while unused0 goes to unusedDisks instead.
     */
    private List<VirtualDisk> disks;
    private List<VirtualDisk> unusedDisks;
    private List<VirtualNic> networks;
    private List<CloudInitIpconfig> cloudInitIpconfigs;
    private List<SerialPort> serialPorts;
    private List<USBDevice> usbDevices;
    private List<HostPCI> hostPCIs;
}
