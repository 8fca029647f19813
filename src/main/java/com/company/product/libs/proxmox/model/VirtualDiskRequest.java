/*
 * Lombok generates accessors for a node, VM id, disk protocol, path and size, all held as strings.
 */
package com.company.product.libs.proxmox.model;

import lombok.Data;

@Data
public class VirtualDiskRequest {
    private String node;

    private String vmId;
    private String diskProtocol;
    private String diskPath;
    private String size;
}
