/*
 * Replacement for the product's proxy-connection library, which no registry serves: the proxy that
 * requests go through. Only host and port are used; key, fingerprint and uuid are held as given.
 */
package com.nakivo.proxy.connection;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ProxyEndpointInfo {
	private final String host;
	private final Integer port;
	private final byte[] key;
	private final byte[] fingerprint;
	private final String uuid;
	private final boolean activeDirectConnect;
}
