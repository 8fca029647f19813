/*
 * Holds the list of cluster configuration nodes given at construction; with no setter, the
 * reference cannot be replaced afterwards.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

public class GetClusterConfigNodesResponse {

    private List<ClusterConfigNode> nodes;

    public GetClusterConfigNodesResponse(List<ClusterConfigNode> nodes) {
        this.nodes = nodes;
    }

    public List<ClusterConfigNode> getNodes() {
        return nodes;
    }
}
