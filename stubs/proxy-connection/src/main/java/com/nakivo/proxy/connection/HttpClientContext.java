/*
 * Replacement for the product's proxy-connection library, which no registry serves: an Apache
 * HttpClient 5 client for one server, with the config's timeouts, TLS that accepts the server's
 * self-signed certificate, and the config's proxy, if any, as an HTTP proxy.
 */
package com.nakivo.proxy.connection;

import java.io.IOException;
import java.net.URI;
import java.security.GeneralSecurityException;

import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.client5.http.ssl.ClientTlsStrategyBuilder;
import org.apache.hc.client5.http.ssl.HostnameVerificationPolicy;
import org.apache.hc.client5.http.ssl.NoopHostnameVerifier;
import org.apache.hc.client5.http.ssl.TrustAllStrategy;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.Timeout;

public class HttpClientContext implements AutoCloseable {
	private final URI uri;
	private final CloseableHttpClient client;

	public HttpClientContext(HttpClientConfig config) throws IOException {
		uri = URI.create((config.isHttps() ? "https" : "http") + "://" + config.getServerIP() + ":" + config.getServerPort());

		ConnectionConfig connectionConfig = ConnectionConfig.custom()
				.setConnectTimeout(Timeout.ofMilliseconds(config.getConnectTimeout()))
				.setSocketTimeout(Timeout.ofMilliseconds(config.getReadTimeout()))
				.build();

		try {
			PoolingHttpClientConnectionManagerBuilder connectionManager = PoolingHttpClientConnectionManagerBuilder.create()
					.setDefaultConnectionConfig(connectionConfig)
					.setTlsSocketStrategy(ClientTlsStrategyBuilder.create()
							.setSslContext(SSLContexts.custom().loadTrustMaterial(TrustAllStrategy.INSTANCE).build())
							.setHostVerificationPolicy(HostnameVerificationPolicy.CLIENT)
							.setHostnameVerifier(NoopHostnameVerifier.INSTANCE)
							.buildClassic());

			ProxyEndpointInfo proxy = config.getProxyTransporter();

			client = HttpClients.custom()
					.setConnectionManager(connectionManager.build())
					.setProxy(proxy == null ? null : new HttpHost(proxy.getHost(), proxy.getPort()))
					.build();
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public URI getUri() {
		return uri;
	}

	@SuppressWarnings("deprecation")
	public CloseableHttpResponse execute(HttpUriRequestBase request) throws IOException {
		return client.execute(request);
	}

	@Override
	public void close() throws IOException {
		client.close();
	}
}
