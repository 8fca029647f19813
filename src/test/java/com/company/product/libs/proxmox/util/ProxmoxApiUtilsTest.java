/*
 * Checks that disk, NIC and cloud-init strings parsed by ProxmoxApiUtils give the same text back
 * through toJsonData, and spot-checks some parsed fields.
 */
package com.company.product.libs.proxmox.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.product.libs.proxmox.model.VirtualDisk;
import com.company.product.libs.proxmox.model.VirtualNic;

import org.junit.jupiter.api.Test;

class ProxmoxApiUtilsTest {

    @Test
    void parsedOptionStringsWriteBackUnchanged() {
        String diskInfo = "local-lvm:vm-100-disk-0,size=32G,cache=writeback,iops_rd=100,iothread=1,ssd=1";
        VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo("scsi0", diskInfo);
        // Options come back in their original order, and 32G is 32 * 1024^3 bytes.
        assertEquals(diskInfo, disk.toJsonData());
        assertEquals(32L * 1024 * 1024 * 1024, disk.getSizeInBytes());
        assertEquals("local-lvm", disk.getStorage());

        String qcow2 = "local:100/vm-100-disk-1.qcow2,size=512M,pre-enrolled-keys=1,efitype=4m";
        VirtualDisk qcow2Disk = ProxmoxApiUtils.parseDiskInfo("efidisk0", qcow2);
        assertEquals(qcow2, qcow2Disk.toJsonData());
        // For a file volume the uuid keeps the 100/ folder but loses the .qcow2 suffix, which
        // becomes the format.
        assertEquals("100/vm-100-disk-1", qcow2Disk.getUuid());
        assertEquals("qcow2", qcow2Disk.getFormat());

        String nicInfo = "virtio=BC:24:11:00:00:01,bridge=vmbr0,firewall=1,tag=20";
        VirtualNic nic = ProxmoxApiUtils.parseNicInfo("net0", nicInfo);
        assertEquals(nicInfo, nic.toJsonData());
        // Only the first = separates the model, so the colon-separated MAC is kept whole.
        assertEquals("BC:24:11:00:00:01", nic.getMac());

        String ipconfig = "ip=192.0.2.10/24,gw=192.0.2.1";
        assertEquals(ipconfig, ProxmoxApiUtils.parseCloudInitIpconfig("0", ipconfig).toJsonData());
    }
}
