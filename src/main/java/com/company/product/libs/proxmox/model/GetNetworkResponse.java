/*
 * Wraps one NetWork given at construction; with no getter, it is reachable only reflectively.
 */
package com.company.product.libs.proxmox.model;

public class GetNetworkResponse {

    private NetWork netWork;

    public GetNetworkResponse(NetWork netWork) {
        this.netWork = netWork;
    }
}
