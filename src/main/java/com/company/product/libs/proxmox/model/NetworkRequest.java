/*
 * Mutable request naming a node, VM id and network protocol; @Data adds accessors, equals,
 * hashCode and toString, and every field starts null after the no-args constructor.
 */
package com.company.product.libs.proxmox.model;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class NetworkRequest {

    @Getter
    @Setter
    private String node;

    @Getter
    @Setter
    private String vmId;

    @Getter
    @Setter
    private String networkProtocol;

}
