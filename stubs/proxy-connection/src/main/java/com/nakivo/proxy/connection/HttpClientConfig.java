/*
 * Replacement for the product's proxy-connection library, which no registry serves: the settings
 * that HttpClientContext builds its client from. Timeouts are in milliseconds.
 */
package com.nakivo.proxy.connection;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class HttpClientConfig {
	private boolean https;
	private ProxyEndpointInfo proxyTransporter;
	private int connectTimeout;
	private int readTimeout;
	private String serverIP;
	private int serverPort;
}
