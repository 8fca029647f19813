/*
 * Turns a map of configuration entries, keyed by option name, into a VirtualMachineConfig, and can
 * list the entries that carry a pending change or a delete flag. convertToVirtualMachineConfig
 * reads only each entry's current value. It first copies or parses scalar options one by one. It
 * then filters the entries whose keys look like disk, NIC, cloud-init, serial, USB or host PCI
 * slots, scans them over fixed index ranges, and hands each value to ProxmoxApiUtils for parsing.
 * Both methods only read the shared pendingElements map and never modify it, so they can be called
 * in any order.
 */
package com.company.product.libs.proxmox.model;

import com.company.product.libs.proxmox.util.ProxmoxApiUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates getPendingElements and setPendingElements, and convertToVirtualMachineConfig
 * reads the map through that getter, so a map set later through the setter is the one converted.
 */
@Getter
@Setter
public class VirtualMachinePendingConfig {

    /**
     * Map from option name (such as "memory" or "scsi0") to its element; the conversion looks
     * entries up by this map key and never by the element's own key field.
     */
    private Map<String, VirtualMachinePendingElement> pendingElements = new HashMap<>();

    /**
     * Keeps the default empty map, so a conversion on a fresh instance yields a config with no
     * scalars set and seven empty lists.
     */
    public VirtualMachinePendingConfig() {}

    /**
     * Stores the caller's map reference as is, so later changes the caller makes to that map are
     * seen here; passing null makes convertToVirtualMachineConfig return null and
     * getUndefinedElements return null.
     */
    public VirtualMachinePendingConfig(Map<String, VirtualMachinePendingElement> pendingElements) {
        this.pendingElements = pendingElements;
    }

    /**
     * Builds the config from each element's current value, ignoring any pending value for scalar
     * options, and throws NumberFormatException if a numeric option holds text that does not
     * parse.
     */
    public VirtualMachineConfig convertToVirtualMachineConfig() {
        VirtualMachineConfig virtualMachineConfig = new VirtualMachineConfig();

        // A null map gives a null result rather than an empty config, so callers must check; an
        // empty map instead returns a config whose seven lists are empty.
        if (this.getPendingElements() == null) {
            return null;
        }

        Map<String, VirtualMachinePendingElement> map = this.getPendingElements();

        // Every scalar option follows this pattern: the key must be present, its element non-null
        // and its current value non-empty, otherwise the field is left unset by this method.
        if (map.containsKey("name") && map.get("name") != null && !StringUtils.isEmpty(map.get("name").getValue())) {
            virtualMachineConfig.setName(map.get("name").getValue());
        }

        if (map.containsKey("memory") && map.get("memory") != null && !StringUtils.isEmpty(map.get("memory").getValue())) {
            // Long.valueOf accepts only a plain decimal integer, so a value such as "4096" parses,
            // while "4G" or "4096.0" throws and aborts the whole conversion.
            Long memValue = Long.valueOf(map.get("memory").getValue());
            // Non-positive numbers are stored as null rather than zero: "4096" gives 4096, and "0"
            // or "-1" leaves memory null.
            virtualMachineConfig.setMemory(memValue > 0 ? memValue : null);
        }

        if (map.containsKey("shares") && map.get("shares") != null && !StringUtils.isEmpty(map.get("shares").getValue())) {
            Long sharesValue = Long.valueOf(map.get("shares").getValue());
            virtualMachineConfig.setShares(sharesValue > 0 ? sharesValue : null);
        }

        if (map.containsKey("balloon") && map.get("balloon") != null && !StringUtils.isEmpty(map.get("balloon").getValue())) {
            Long balloonValue = Long.valueOf(map.get("balloon").getValue());
            // With the same rule for balloon, a value of "0" turns into null instead of being
            // stored as a zero.
            virtualMachineConfig.setBalloon(balloonValue > 0 ? balloonValue : null);
        }

        if (map.containsKey("vcpus") && map.get("vcpus") != null && !StringUtils.isEmpty(map.get("vcpus").getValue())) {
            Long vcpusValue = Long.valueOf(map.get("vcpus").getValue());
            virtualMachineConfig.setVcpus(vcpusValue > 0 ? vcpusValue : null);
        }

        if (map.containsKey("sockets") && map.get("sockets") != null && !StringUtils.isEmpty(map.get("sockets").getValue())) {
            // Integer.parseInt also rejects values outside the int range, so "4" sets 4 sockets
            // while "3000000000" throws.
            Integer socketsValue = Integer.parseInt(map.get("sockets").getValue());
            virtualMachineConfig.setSockets(socketsValue > 0 ? socketsValue : null);
        }

        if (map.containsKey("cores") && map.get("cores") != null && !StringUtils.isEmpty(map.get("cores").getValue())) {
            Integer coresValue = Integer.parseInt(map.get("cores").getValue());
            virtualMachineConfig.setCores(coresValue > 0 ? coresValue : null);
        }

        if (map.containsKey("boot") && map.get("boot") != null && !StringUtils.isEmpty(map.get("boot").getValue())) {
            virtualMachineConfig.setBoot(map.get("boot").getValue());
        }

        if (map.containsKey("vga") && map.get("vga") != null && !StringUtils.isEmpty(map.get("vga").getValue())) {
            virtualMachineConfig.setVga(map.get("vga").getValue());
        }

        if (map.containsKey("ostype") && map.get("ostype") != null && !StringUtils.isEmpty(map.get("ostype").getValue())) {
            virtualMachineConfig.setOsType(map.get("ostype").getValue());
        }

        if (map.containsKey("template") && map.get("template") != null && !StringUtils.isEmpty(map.get("template").getValue())) {
            // The template flag follows the positive-only rule, so "1" stores 1 and "0" stores
            // null.
            Integer templateValue = Integer.parseInt(map.get("template").getValue());
            virtualMachineConfig.setTemplate(templateValue > 0 ? templateValue : null);
        }

        if (map.containsKey("tags") && map.get("tags") != null && !StringUtils.isEmpty(map.get("tags").getValue())) {
            virtualMachineConfig.setTags(map.get("tags").getValue());
        }

        if (map.containsKey("status") && map.get("status") != null && !StringUtils.isEmpty(map.get("status").getValue())) {
            virtualMachineConfig.setStatus(map.get("status").getValue());
        }

        if (map.containsKey("pool") && map.get("pool") != null && !StringUtils.isEmpty(map.get("pool").getValue())) {
            virtualMachineConfig.setPool(map.get("pool").getValue());
        }

        if (map.containsKey("storage") && map.get("storage") != null && !StringUtils.isEmpty(map.get("storage").getValue())) {
            virtualMachineConfig.setStorage(map.get("storage").getValue());
        }

        if (map.containsKey("scsihw") && map.get("scsihw") != null && !StringUtils.isEmpty(map.get("scsihw").getValue())) {
            virtualMachineConfig.setScsihw(map.get("scsihw").getValue());
        }

        if (map.containsKey("agent") && map.get("agent") != null && !StringUtils.isEmpty(map.get("agent").getValue())) {
            virtualMachineConfig.setAgent(map.get("agent").getValue());
        }

        if (map.containsKey("smbios1") && map.get("smbios1") != null && !StringUtils.isEmpty(map.get("smbios1").getValue())) {
            virtualMachineConfig.setSmbios1(map.get("smbios1").getValue());
        }

        if (map.containsKey("cpu") && map.get("cpu") != null && !StringUtils.isEmpty(map.get("cpu").getValue())) {
            virtualMachineConfig.setCpu(map.get("cpu").getValue());
        }

        if (map.containsKey("bios") && map.get("bios") != null && !StringUtils.isEmpty(map.get("bios").getValue())) {
            virtualMachineConfig.setBios(map.get("bios").getValue());
        }

        if (map.containsKey("cpuunits") && map.get("cpuunits") != null && !StringUtils.isEmpty(map.get("cpuunits").getValue())) {
            Integer cpuunitsValue = Integer.parseInt(map.get("cpuunits").getValue());
            // A cpuunits value of "1024" stores 1024, while "0" stores null, like the other
            // numeric options.
            virtualMachineConfig.setCpuunits(cpuunitsValue > 0 ? cpuunitsValue : null);
        }

        if (map.containsKey("affinity") && map.get("affinity") != null && !StringUtils.isEmpty(map.get("affinity").getValue())) {
            virtualMachineConfig.setAffinity(map.get("affinity").getValue());
        }

        if (map.containsKey("machine") && map.get("machine") != null && !StringUtils.isEmpty(map.get("machine").getValue())) {
            virtualMachineConfig.setMachine(map.get("machine").getValue());
        }

        if (map.containsKey("freeze") && map.get("freeze") != null && !StringUtils.isEmpty(map.get("freeze").getValue())) {
            virtualMachineConfig.setFreeze(map.get("freeze").getValue());
        }

        if (map.containsKey("lock") && map.get("lock") != null && !StringUtils.isEmpty(map.get("lock").getValue())) {
            virtualMachineConfig.setLock(map.get("lock").getValue());
        }

        if (map.containsKey("vmgenid") && map.get("vmgenid") != null && !StringUtils.isEmpty(map.get("vmgenid").getValue())) {
            virtualMachineConfig.setVmgenid(map.get("vmgenid").getValue());
        }

        if (map.containsKey("onboot") && map.get("onboot") != null && !StringUtils.isEmpty(map.get("onboot").getValue())) {
            virtualMachineConfig.setOnboot(map.get("onboot").getValue());
        }

        if (map.containsKey("startup") && map.get("startup") != null && !StringUtils.isEmpty(map.get("startup").getValue())) {
            virtualMachineConfig.setStartup(map.get("startup").getValue());
        }

        if (map.containsKey("tablet") && map.get("tablet") != null && !StringUtils.isEmpty(map.get("tablet").getValue())) {
            virtualMachineConfig.setTablet(map.get("tablet").getValue());
        }

        if (map.containsKey("hotplug") && map.get("hotplug") != null && !StringUtils.isEmpty(map.get("hotplug").getValue())) {
            virtualMachineConfig.setHotplug(map.get("hotplug").getValue());
        }

        if (map.containsKey("acpi") && map.get("acpi") != null && !StringUtils.isEmpty(map.get("acpi").getValue())) {
            virtualMachineConfig.setAcpi(map.get("acpi").getValue());
        }

        if (map.containsKey("kvm") && map.get("kvm") != null && !StringUtils.isEmpty(map.get("kvm").getValue())) {
            virtualMachineConfig.setKvm(map.get("kvm").getValue());
        }

        if (map.containsKey("localtime") && map.get("localtime") != null && !StringUtils.isEmpty(map.get("localtime").getValue())) {
            virtualMachineConfig.setLocaltime(map.get("localtime").getValue());
        }

        if (map.containsKey("protection") && map.get("protection") != null && !StringUtils.isEmpty(map.get("protection").getValue())) {
            virtualMachineConfig.setProtection(map.get("protection").getValue());
        }

        if (map.containsKey("startdate") && map.get("startdate") != null && !StringUtils.isEmpty(map.get("startdate").getValue())) {
            virtualMachineConfig.setStartdate(map.get("startdate").getValue());
        }

        if (map.containsKey("spice_enhancements") && map.get("spice_enhancements") != null && !StringUtils.isEmpty(map.get("spice_enhancements").getValue())) {
            // The underscore key "spice_enhancements" maps to the camel-case setter; the string is
            // copied unparsed like every non-numeric option.
            virtualMachineConfig.setSpiceEnhancements(map.get("spice_enhancements").getValue());
        }

        if (map.containsKey("vmstatestorage") && map.get("vmstatestorage") != null && !StringUtils.isEmpty(map.get("vmstatestorage").getValue())) {
            virtualMachineConfig.setVmstatestorage(map.get("vmstatestorage").getValue());
        }

        if (map.containsKey("rng0") && map.get("rng0") != null && !StringUtils.isEmpty(map.get("rng0").getValue())) {
            virtualMachineConfig.setRng0(map.get("rng0").getValue());
        }

        if (map.containsKey("audio0") && map.get("audio0") != null && !StringUtils.isEmpty(map.get("audio0").getValue())) {
            virtualMachineConfig.setAudio0(map.get("audio0").getValue());
        }

        if (map.containsKey("numa") && map.get("numa") != null && !StringUtils.isEmpty(map.get("numa").getValue())) {
            virtualMachineConfig.setNuma(map.get("numa").getValue());
        }

        if (map.containsKey("bootdisk") && map.get("bootdisk") != null && !StringUtils.isEmpty(map.get("bootdisk").getValue())) {
            virtualMachineConfig.setBootdisk(map.get("bootdisk").getValue());
        }

        if (map.containsKey("ciuser") && map.get("ciuser") != null && !StringUtils.isEmpty(map.get("ciuser").getValue())) {
            virtualMachineConfig.setCiuser(map.get("ciuser").getValue());
        }

        if (map.containsKey("cipassword") && map.get("cipassword") != null && !StringUtils.isEmpty(map.get("cipassword").getValue())) {
            virtualMachineConfig.setCipassword(map.get("cipassword").getValue());
        }

        if (map.containsKey("searchdomain") && map.get("searchdomain") != null && !StringUtils.isEmpty(map.get("searchdomain").getValue())) {
            virtualMachineConfig.setSearchdomain(map.get("searchdomain").getValue());
        }

        if (map.containsKey("nameserver") && map.get("nameserver") != null && !StringUtils.isEmpty(map.get("nameserver").getValue())) {
            virtualMachineConfig.setNameserver(map.get("nameserver").getValue());
        }

        if (map.containsKey("sshkeys") && map.get("sshkeys") != null && !StringUtils.isEmpty(map.get("sshkeys").getValue())) {
            virtualMachineConfig.setSshkeys(map.get("sshkeys").getValue());
        }

        if (map.containsKey("ciupgrade") && map.get("ciupgrade") != null && !StringUtils.isEmpty(map.get("ciupgrade").getValue())) {
            virtualMachineConfig.setCiupgrade(map.get("ciupgrade").getValue());
        }

        // ============ Disk/NIC parsing ============

        Map<String, VirtualMachinePendingElement> allowDiskMap = map.entrySet()
                .stream()
                .filter(entry -> {
                    // The filter runs on every entry of the map, including the scalar options
                    // already handled above, but only device-style keys pass it.
                    String key = entry.getKey();
                    VirtualMachinePendingElement value = entry.getValue();

                    // Prefix matching admits any index, such as "scsi99" or "net42", but only the
                    // indexes scanned by the loops below ever reach the config.
                    boolean isDisk = (key.startsWith("ide") || key.startsWith("sata") ||
                            key.startsWith("scsi") || key.startsWith("virtio") ||
                            key.equals("efidisk0") || key.equals("tpmstate0") ||
                            key.startsWith("unused") || key.startsWith("net") ||
                            key.startsWith("ipconfig") || key.startsWith("serial") ||
                            key.startsWith("usb") || key.startsWith("hostpci"));

                    // The non-null check also matters because Collectors.toMap rejects null
                    // values; unlike the scalar options, device entries with a pending value are
                    // left out.
                    return isDisk && value != null && !value.isPending();
                })
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue
                ));

        // All seven lists start empty and are set on the config unconditionally, so the returned
        // config never carries a null device list.
        List<VirtualDisk> disks = new ArrayList<>();
        List<VirtualDisk> unusedDisks = new ArrayList<>();
        List<VirtualNic> nicList = new ArrayList<>();
        List<CloudInitIpconfig> cloudInitIpconfigs = new ArrayList<>();
        List<SerialPort> serialPorts = new ArrayList<>();
        List<USBDevice> usbDevices = new ArrayList<>();
        List<HostPCI> hostPCIs = new ArrayList<>();

        // The map built by toMap is never null, so only the size test decides; when no device key
        // passes the filter, all lists stay empty.
        if (allowDiskMap != null && allowDiskMap.size() > 0) {
            //disk model
            for(int i = 0; i <=5; i++) {
                // SATA slots sata0 through sata5 are scanned first, so they lead the disks list,
                // ahead of SCSI, IDE, VirtIO, efidisk0 and tpmstate0 in that order.
                String diskKey = "sata" + i;
                if(allowDiskMap.containsKey(diskKey) && map.get(diskKey) != null) {
                    String diskInfo = allowDiskMap.get(diskKey).getValue();
                    // The returned disk is used at once, so parseDiskInfo must return a non-null
                    // object for every accepted slot.
                    VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo(diskKey, diskInfo);
                    disk.setSupportCbt(true);
                    disks.add(disk);
                }
            }

            // SCSI slots scsi0 through scsi30, in index order.
            for(int i = 0; i <= 30; i++) {
                String diskKey = "scsi" + i;
                if(allowDiskMap.containsKey(diskKey) && allowDiskMap.get(diskKey) != null) {
                    String diskInfo = allowDiskMap.get(diskKey).getValue();
                    VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo(diskKey, diskInfo);
                    disk.setSupportCbt(true);
                    disks.add(disk);
                }
            }

            // IDE slots ide0 through ide3.
            for(int i = 0; i <=3; i++) {
                String diskKey = "ide" + i;
                if(allowDiskMap.containsKey(diskKey) && allowDiskMap.get(diskKey) != null) {
                    String diskInfo = allowDiskMap.get(diskKey).getValue();
                    VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo(diskKey, diskInfo);
                    disk.setSupportCbt(true);
                    disks.add(disk);
                }
            }

            // VirtIO slots virtio0 through virtio15; reading from map gives the same element as
            // allowDiskMap, since the filtered map holds the original values.
            for(int i = 0; i <=15; i++) {
                String diskKey = "virtio" + i;
                if(allowDiskMap.containsKey(diskKey) && allowDiskMap.get(diskKey) != null) {
                    String diskInfo = map.get(diskKey).getValue();
                    VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo(diskKey, diskInfo);
                    disk.setSupportCbt(true);
                    disks.add(disk);
                }
            }

            // The two single-slot disks come after all controller disks and are marked without
            // CBT, unlike every other disk.
            if(allowDiskMap.containsKey("efidisk0") && allowDiskMap.get("efidisk0") != null) {
                String diskInfo = allowDiskMap.get("efidisk0").getValue();
                VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo("efidisk0", diskInfo);
                disk.setSupportCbt(false); // efidisk0 doesn't support CBT
                disks.add(disk);
            }

            if(allowDiskMap.containsKey("tpmstate0") && allowDiskMap.get("tpmstate0") != null) {
                String diskInfo = allowDiskMap.get("tpmstate0").getValue();
                VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo("tpmstate0", diskInfo);
                disk.setSupportCbt(false); // tpmstate0 doesn't support CBT
                disks.add(disk);
            }

            // Detached volumes unused0 through unused30 are parsed like disks but collected in
            // their own list, separate from the attached disks.
            for(int i = 0; i <= 30; i++) {
                String diskKey = "unused" + i;
                if(map.containsKey(diskKey) && allowDiskMap.get(diskKey) != null) {
                    String diskInfo = allowDiskMap.get(diskKey).getValue();
                    VirtualDisk disk = ProxmoxApiUtils.parseDiskInfo(diskKey, diskInfo);
                    disk.setSupportCbt(true);
                    unusedDisks.add(disk);
                }
            }

            //nics model
            for(int i = 0; i <=10; i++) {
                // NICs net0 through net10 are parsed with their full key, such as "net0", passed
                // along with the raw value.
                String key = "net" + i;
                if(allowDiskMap.containsKey(key) && allowDiskMap.get(key) != null) {
                    String data = map.get(key).getValue();
                    VirtualNic nic = ProxmoxApiUtils.parseNicInfo(key, data);
                    nicList.add(nic);
                }
            }

            //ipconfigs model
            for(int i = 0; i <=10; i++) {
                String key = "ipconfig" + i;
                if(allowDiskMap.containsKey(key) && allowDiskMap.get(key) != null) {
                    String data = allowDiskMap.get(key).getValue();
                    // Unlike disks and NICs, only the numeric index is passed, so "ipconfig2" is
                    // parsed with "2".
                    CloudInitIpconfig cloudInitIpconfig = ProxmoxApiUtils.parseCloudInitIpconfig(Integer.toString(i),data);
                    cloudInitIpconfigs.add(cloudInitIpconfig);
                }
            }

            //serialPorts model
            for(int i = 0; i <=10; i++) {
                String key = "serial" + i;
                if(allowDiskMap.containsKey(key) && allowDiskMap.get(key) != null) {
                    String data = allowDiskMap.get(key).getValue();
                    // Serial ports keep their raw value with no parsing, paired with their index
                    // as a string; the chained setters return the object itself.
                    SerialPort serialPort = new SerialPort().setNum(Integer.toString(i)).setValue(data);
                    serialPorts.add(serialPort);
                }
            }

            //usbDevices model
            for(int i = 0; i <=10; i++) {
                String key = "usb" + i;
                if(allowDiskMap.containsKey(key) && allowDiskMap.get(key) != null) {
                    String data = allowDiskMap.get(key).getValue();
                    // USB devices usb0 through usb10 are stored the same way: the index string and
                    // the unparsed value.
                    USBDevice usbDevice = new USBDevice().setNum(Integer.toString(i)).setValue(data);
                    usbDevices.add(usbDevice);
                }
            }

            //hostPCIs model
            for(int i = 0; i <=10; i++) {
                String key = "hostpci" + i;
                if(allowDiskMap.containsKey(key) && allowDiskMap.get(key) != null) {
                    String data = allowDiskMap.get(key).getValue();
                    // Host PCI devices hostpci0 through hostpci10 likewise keep the raw value and
                    // the index.
                    HostPCI hostPCI = new HostPCI().setNum(Integer.toString(i)).setValue(data);
                    hostPCIs.add(hostPCI);
                }
            }
        }

        // Set after the scan so each list holds only slots found in the filtered map, possibly
        // none.
        virtualMachineConfig.setDisks(disks);
        virtualMachineConfig.setUnusedDisks(unusedDisks);
        virtualMachineConfig.setNetworks(nicList);
        virtualMachineConfig.setCloudInitIpconfigs(cloudInitIpconfigs);
        virtualMachineConfig.setSerialPorts(serialPorts);
        virtualMachineConfig.setUsbDevices(usbDevices);
        virtualMachineConfig.setHostPCIs(hostPCIs);

        return virtualMachineConfig;
    }

    /**
     * Get all undefined elements (pending or deleted) from pending elements
     *
     * @return List of undefined VirtualMachinePendingElement
     */
    public List<VirtualMachinePendingElement> getUndefinedElements() {
        // A null or empty map yields null, whereas a non-empty map with nothing pending yields an
        // empty list, so callers must handle both cases.
        if (this.pendingElements == null || this.pendingElements.isEmpty()) {
            return null;
        }

        List<VirtualMachinePendingElement> result = new ArrayList<>();

        // Results follow the map's iteration order, which a HashMap does not fix, so callers
        // should not rely on their position.
        for (Map.Entry<String, VirtualMachinePendingElement> entry : this.pendingElements.entrySet()) {
            // An element counts when its pending string is non-empty or its delete flag is
            // non-null and non-zero; an element with delete 1 and no pending value is included.
            VirtualMachinePendingElement element = entry.getValue();

            // Check if element is pending or deleted
            if (element != null && (element.isPending() || element.isDelete())) {
                result.add(element);
            }
        }

        // Holds the map's own element objects, so changes to them are seen through this config.
        return result;
    }
}
