/*
 * Wraps a single Cluster, whose getter and setter come from Lombok; the setter returns this for
 * chaining.
 */
package com.company.product.libs.proxmox.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@ToString
@NoArgsConstructor
public class ClusterResponse {

    @Getter
    @Setter
    private Cluster cluster;

    public ClusterResponse(Cluster cluster) {
        this.cluster = cluster;
    }

}
