/*
 * Endpoint details for reaching a host through a proxy transporter, set once in the constructor
 * and passed into ProxmoxConnection. That class copies every value except the internal port into
 * the HTTP client's proxy settings.
 */
package com.company.product.libs.proxmox.proxy;

public class ProxyTransporterHostInfo {
    private final String host;
    private final Integer port;
    /**
     * The constructor stores these arrays as given and the getters return those same arrays, so a
     * caller's later changes to them show up here.
     */
    private final byte[] key;
    private final byte[] fingerprint;
    private final String uuid;
    private final boolean isActiveDirectConnect;
    private final Integer internalPort;
    
    public ProxyTransporterHostInfo(String host, Integer port, byte[] key, byte[] fingerprint, String uuid, boolean isActiveDirectConnect, Integer internalPort) {
        this.host = host;
        this.port = port;
        this.key = key;
        this.fingerprint = fingerprint;
        this.uuid = uuid;
        this.isActiveDirectConnect = isActiveDirectConnect;
        this.internalPort = internalPort;
    }
    
    public String getHost() {
        return host;
    }
    
    public Integer getPort() {
        return port;
    }
    
    public byte[] getKey() {
        return key;
    }
    
    public byte[] getFingerprint() {
        return fingerprint;
    }
    
    public String getUuid() {
        return uuid;
    }
    
    public boolean isActiveDirectConnect() {
        return isActiveDirectConnect;
    }
    
    public Integer getInternalPort() {
        return internalPort;
    }
}
