/*
 * Builds a map of pending elements and checks that convertToVirtualMachineConfig parses the scalar
 * values to numbers and routes each device key into its list. Elements with a pending value or a
 * delete flag are reported by getUndefinedElements.
 */
package com.company.product.libs.proxmox.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class VirtualMachinePendingConfigTest {

    /**
     * The helper takes value before pending and delete, while the constructor order is key,
     * pending, delete, value.
     */
    private static void put(Map<String, VirtualMachinePendingElement> map, String key, String value, String pending, Integer delete) {
        map.put(key, new VirtualMachinePendingElement(key, pending, delete, value));
    }

    @Test
    void convertsElementsToConfig() {
        Map<String, VirtualMachinePendingElement> map = new HashMap<>();
        put(map, "name", "web01", null, null);
        put(map, "memory", "4096", null, null);
        put(map, "balloon", "2048", null, null);
        put(map, "vcpus", "3", null, null);
        put(map, "sockets", "2", null, null);
        put(map, "cores", "4", null, null);
        put(map, "ostype", "l26", null, null);
        // Marked for deletion, so tags appears among the undefined elements.
        put(map, "tags", "old", null, 1);
        put(map, "scsi0", "local-lvm:vm-140-disk-0,size=32G,iothread=1", null, null);
        put(map, "virtio0", "local:140/vm-140-disk-1.qcow2,size=8G", null, null);
        put(map, "efidisk0", "local-lvm:vm-140-disk-2,efitype=4m,size=4M", null, null);
        put(map, "ide2", "none,media=cdrom", null, null);
        // Delete flag 2 still leaves unused0 in unusedDisks, and it is also listed as undefined.
        put(map, "unused0", "local-lvm:vm-140-disk-3", null, 2);
        // A pending value keeps sata1 out of the disk list and makes it undefined.
        put(map, "sata1", "local-lvm:vm-140-disk-4,size=1G", "local-lvm:vm-140-disk-4,size=2G", null);
        put(map, "net0", "virtio=BC:24:11:00:00:01,bridge=vmbr0", null, null);
        put(map, "ipconfig0", "ip=192.0.2.10/24,gw=192.0.2.1", null, null);
        put(map, "serial0", "socket", null, null);
        put(map, "usb0", "host=1234:5678", null, null);
        put(map, "hostpci0", "0000:01:00.0", null, null);
        VirtualMachinePendingConfig pendingConfig = new VirtualMachinePendingConfig(map);

        VirtualMachineConfig config = pendingConfig.convertToVirtualMachineConfig();

        assertEquals("web01", config.getName());
        assertEquals(4096L, config.getMemory());
        assertEquals(2048L, config.getBalloon());
        assertEquals(3L, config.getVcpus());
        assertEquals(2, config.getSockets());
        assertEquals(4, config.getCores());
        assertEquals("l26", config.getOsType());
        // The expected order is scsi0, ide2, virtio0, efidisk0, not the put order, and a HashMap
        // keeps no order, so the converter sets it.
        assertEquals(List.of("scsi0", "ide2", "virtio0", "efidisk0"),
                config.getDisks().stream().map(VirtualDisk::getName).collect(Collectors.toList()));
        // 32G becomes 32 << 30 = 34359738368 bytes.
        assertEquals(32L << 30, config.getDisks().get(0).getSizeInBytes());
        assertEquals("cdrom", config.getDisks().get(1).getMedia());
        // Index 2 is virtio0, whose .qcow2 suffix sets the format.
        assertEquals("qcow2", config.getDisks().get(2).getFormat());
        assertEquals("vm-140-disk-3", config.getUnusedDisks().get(0).getUuid());
        assertEquals("vmbr0", config.getNetworks().get(0).getBridge());
        assertEquals("192.0.2.1", config.getCloudInitIpconfigs().get(0).getGw());
        assertEquals("socket", config.getSerialPorts().get(0).getValue());
        assertEquals("host=1234:5678", config.getUsbDevices().get(0).getValue());
        assertEquals("0000:01:00.0", config.getHostPCIs().get(0).getValue());

        // Keys are sorted first, since the returned order is not what is being checked.
        assertEquals(List.of("sata1", "tags", "unused0"), pendingConfig.getUndefinedElements().stream()
                .map(VirtualMachinePendingElement::getKey).sorted().collect(Collectors.toList()));
        // A null map yields a null config rather than an empty one.
        assertNull(new VirtualMachinePendingConfig(null).convertToVirtualMachineConfig());
    }
}
