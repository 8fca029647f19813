/*
 * Holds one interface's addressing and renders it through toJsonData as a comma-separated
 * key=value string; the num field is stored but never written into that string.
 */
package com.company.product.libs.proxmox.model;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@ToString
public class CloudInitIpconfig {

    /** 序号 **/
    private String num;

    /** IPv4 地址 **/
    private String ip;

    /** 网关 **/
    private String gw;

    /** IPv6 地址 **/
    private String ip6;

    /** 网关ipv6 **/
    private String gw6;

    public String toJsonData() {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(getIp())) {
            sb.append("ip=").append(getIp());
        }
        if (!StringUtils.isEmpty(getGw())) {
            // A comma goes in only after a pair is already present, so the result never starts
            // with one.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("gw=").append(getGw());
        }
        if (!StringUtils.isEmpty(getIp6())) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("ip6=").append(getIp6());
        }
        if (!StringUtils.isEmpty(getGw6())) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("gw6=").append(getGw6());
        }
        return sb.toString();
    }
}
