/*
 * Sends requests to one Proxmox server over HTTPS through a single HTTP client that the
 * constructor creates and close releases. The public get, post, put and delete methods all go
 * through sendRequestGetResponse. That method builds the Apache request, adds the cookie and CSRF
 * header stored by setAuthorization, and retries on selected failures. It then wraps the final
 * status, body, reason and requested headers in a ProxmoxHttpResponse. Debug flags and the logger
 * are static, so setDebugMode affects every connection at once.
 */
package com.company.product.libs.proxmox.service.connection;

import com.company.product.libs.proxmox.ProxmoxConstants;
import com.company.product.libs.proxmox.ProxmoxConstants.API_RESPONSE_CODE;
import com.company.product.libs.proxmox.proxy.ProxyTransporterHostInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nakivo.proxy.connection.HttpClientConfig;
import com.nakivo.proxy.connection.HttpClientContext;
import com.nakivo.proxy.connection.ProxyEndpointInfo;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.apache.hc.client5.http.classic.methods.HttpDelete;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.classic.methods.HttpPut;
import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NoHttpResponseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;

public class ProxmoxConnection implements AutoCloseable {
	private static final String SERVER_URL_TEMPLATE = "https://%s";

	private final String serverUrl;
	private final ProxyTransporterHostInfo proxyTransporterInfo;


	/**
	 * Both stay null until setAuthorization; while one is null its header is left off each
	 * request.
	 */
	private String pveAuthCookie;
	private String csrfPreventionToken;

	private HttpClientContext httpClient;

	/**
	 * Static and volatile, so one setDebugMode call switches logging for all connections in all
	 * threads.
	 */
	private static volatile boolean debugMode = false;
	private static volatile boolean logPasswordsInDebugMode;
	private static volatile Logger logger = null;

	/**
	 * Upper bound on errorCount, which both retry paths in sendRequestGetResponse share, so one
	 * call makes at most seven attempts.
	 */
	private static final int RETRY_COUNT = 6;
	/**
	 * Seconds to sleep before a status-based retry; retries after a missing response have no
	 * delay.
	 */
	private static final int DEFAULT_RETRY_AFTER = 10;

	private static final String SENSITIVE_STRING = "[*********]";

	/**
	 * The HTTP client is built here, so if creating it fails the constructor throws and there is
	 * no connection to close.
	 */
	public ProxmoxConnection(String host, Integer port, ProxyTransporterHostInfo proxyTransporter) throws Exception {
		serverUrl = String.format(SERVER_URL_TEMPLATE, host+":"+port);
		proxyTransporterInfo = proxyTransporter;

		httpClient = createHttpClient();
	}

	/**
	 * Calling this again after the client is released does nothing, and an error while closing is
	 * printed rather than thrown.
	 */
	@Override
	public void close() throws Exception {
		
		try {
			
			if(httpClient != null) {
				httpClient.close();
				httpClient = null;
			}
			
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}


	/**
	 * Sets static state shared by every instance; a null logger keeps debug output off even when
	 * debugMode is true, since each log point checks both.
	 */
	public static void setDebugMode(boolean debugMode, boolean logPasswordsInDebugMode, Logger logger) {
		ProxmoxConnection.logger = logger;
		ProxmoxConnection.debugMode = debugMode;
		ProxmoxConnection.logPasswordsInDebugMode = logPasswordsInDebugMode;
		
		//Start point of debug mode if logger is available
		if(logger != null) {
			logger.info("Proxmox Java lib entering debug mode.");
		}
		
	}

	public String toFullForm(String url) {
		
		if (url.startsWith("https://")) 
		{
			return url;
		}
		
		return serverUrl + url;
	}

	public String getPveAuthCookie() {
		return pveAuthCookie;
	}

	/**
	 * The values are attached to every later request; passing null for either one stops that
	 * header being sent.
	 */
	public void setAuthorization(String pveAuthCookie, String csrfPreventionToken) {
		this.pveAuthCookie = pveAuthCookie;
		this.csrfPreventionToken = csrfPreventionToken;
	}


	/**
	 * The overloads that take a request object send whatever method the request carries, not the
	 * one their own name suggests.
	 */
	public ProxmoxHttpResponse post(ProxmoxHttpRequest request) throws Exception {
		
		return sendRequestGetResponse(request);
	}
	
	public ProxmoxHttpResponse post(String url) throws Exception {
		return sendRequestGetResponse(ProxmoxHttpRequest.post(url));
	}
	
	public ProxmoxHttpResponse post(String url, String returnHeaders[]) throws Exception {
		return sendRequestGetResponse(ProxmoxHttpRequest.post(url, returnHeaders));
	}

	public ProxmoxHttpResponse put(ProxmoxHttpRequest request) throws Exception {
		return sendRequestGetResponse(request);
	}

	public ProxmoxHttpResponse delete(ProxmoxHttpRequest request) throws Exception {
		return sendRequestGetResponse(request);
	}
	
	public ProxmoxHttpResponse delete(String url) throws Exception {
		return sendRequestGetResponse(ProxmoxHttpRequest.delete(url));
	}

	public ProxmoxHttpResponse get(String url) throws Exception {
		return sendRequestGetResponse(ProxmoxHttpRequest.get(url));
	}

	/**
	 * Builds the request once and reuses it for every attempt. The loop ends on a response that
	 * needs no retry, or once errorCount reaches RETRY_COUNT, and it returns the status, body and
	 * reason of the last response. Any throwable is rethrown, or replaced by InterruptedException
	 * when the thread is flagged as interrupted.
	 */
	private ProxmoxHttpResponse sendRequestGetResponse(ProxmoxHttpRequest request) throws Exception {
		HttpUriRequestBase innerRequest = null;
		CloseableHttpResponse httpResponse = null;
		HttpEntity httpEntity = null;
		
		// The client's hash code tags every log line, so lines from different connections can be
		// told apart.
		final String logPrefix = this.httpClient.hashCode() + "_";
		
		try
		{
			String uri = toFullForm(request.getUrl());
			innerRequest = createHttpRequest(request.getMethod(), uri);
			
			// An empty content type counts as none, and no header is sent.
			if (request.getContentType() != null && !request.getContentType().isEmpty()) {
				innerRequest.addHeader("Content-Type", request.getContentType());
			}
			
			if (pveAuthCookie != null) {
				innerRequest.addHeader("Cookie", ProxmoxConstants.PVE_AUTH_COOKIE + "=" + pveAuthCookie);
			}
			
			if (csrfPreventionToken != null) {
				innerRequest.addHeader(ProxmoxConstants.CSRF_PREVENTION_TOKEN, csrfPreventionToken);
			}
			
			String strRequestContent = null;
			
			// The body is encoded as UTF-8 and attached before the loop, so every retry sends the
			// same body.
			if (request.getContent() != null) {
				strRequestContent = request.getContent();
				innerRequest.setEntity(new StringEntity(strRequestContent, StandardCharsets.UTF_8));
			}
			
			if (debugMode && logger != null) 
			{
				logOutgoingMessage(logger, logPrefix + "PROXMOX SENDING: ", request.getMethod().name(), uri, strRequestContent);
			}
			
			// One counter serves both kinds of retry. A NoHttpResponseException is retried at
			// once, but only when a proxy transporter is configured; a retryable status is retried
			// after a fixed sleep.
			int errorCount = 0;
			
			String strResponseContent = "";

			int statusCode = API_RESPONSE_CODE.NO_CONTENT.getValue();
			String reason = "";
			
			while(true) {
				try {
					httpResponse = httpClient.execute(innerRequest);
				} catch (Throwable t) {
					// Any other throwable, or a seventh NoHttpResponseException after six retries,
					// leaves the loop by being rethrown.
					if(t instanceof NoHttpResponseException && proxyTransporterInfo != null) {
						if(errorCount < RETRY_COUNT) {
							errorCount++;
							continue;
						}
					}
					
					throw t;
				}
				
				httpEntity = httpResponse.getEntity();
				
				// The whole body is read into a string before the status is checked, so it is
				// available both for logging and for the returned response.
				strResponseContent = EntityUtils.toString(httpEntity, StandardCharsets.UTF_8);
	
				statusCode = httpResponse.getCode();
				reason = httpResponse.getReasonPhrase();
				
				if (debugMode && logger != null) 
				{
					logger.info(logPrefix + "PROXMOX RECEIVED: HTTP " + statusCode + "\r\n" + strResponseContent + "\r\n" + reason);
				}
				
				
				// Example: a retryable status on every attempt gives six sleeps, and the seventh
				// response is returned as it is.
				if (!shouldRetry(request.getUrl(), statusCode, reason) || (errorCount >= RETRY_COUNT)) 
				{
					break;
				}
				
				// A fixed delay is used between retries
				errorCount++;
				
				if (debugMode && logger != null) 
				{
					logger.info(logPrefix + "PROXMOX RETRY SENDING AFTER: " + DEFAULT_RETRY_AFTER + ", retry count: " + errorCount);
				}
				
				
				// Blocks the calling thread for 10 s; an interrupt during the sleep ends the call
				// with InterruptedException.
				Thread.sleep(TimeUnit.SECONDS.toMillis(DEFAULT_RETRY_AFTER));
			}
			
			// The headers come from the last response only.
			Map<String, List<String>> headers = extractResponseHeaders(request.getReturnHeaders(), httpResponse);
	
			return new ProxmoxHttpResponse(statusCode, strResponseContent, headers, reason);
		}
		catch (Throwable t) 
		{
	        // Any failure becomes InterruptedException while the thread's interrupt flag is set,
	        // so callers see the interruption instead of an I/O error.
	        if (Thread.currentThread().isInterrupted()) 
	                throw (new InterruptedException());
	        else 
	                throw t;
	    } 
		finally 
		{
			// Releases the last response's entity whether the call returned or threw.
			EntityUtils.consume(httpEntity);
		}
	}

	/**
	 * Keeps only the last value of each requested header, wrapped in a one-element list, and adds
	 * no key for an absent header. Example: the names {Location} with a single Location header x
	 * give {Location=[x]}. With no names the result is an empty immutable map.
	 */
	private Map<String, List<String>> extractResponseHeaders(String[] returnHeaders, CloseableHttpResponse httpResponse) {
		Map<String, List<String>> headers;
		
		if (returnHeaders != null && returnHeaders.length > 0) {
			headers = new HashMap<>();
			
			for (String headerName : returnHeaders) {
				Header header = httpResponse.getLastHeader(headerName);
				
				if (header != null) {
					List<String> values = new ArrayList<String>();
					headers.put(headerName, values);
					values.add(header.getValue());
				}
			}
		} else {
			headers = Collections.<String, List<String>>emptyMap();
		}
		return headers;
	}

	/**
	 * Maps the enum onto the matching Apache request class; the default branch fires only for a
	 * value outside the four listed.
	 */
	private HttpUriRequestBase createHttpRequest(ProxmoxHttpRequest.REQUEST_METHOD method, String uri) throws Exception {
		HttpUriRequestBase result = null;
		
		switch (method) {
			case GET:
				result = new HttpGet(uri);
				break;
			case POST:
				result = new HttpPost(uri);
				break;
			case PUT:
				result = new HttpPut(uri);
				break;
			case DELETE:
				result = new HttpDelete(uri);
				break;
			default:
				throw new Exception("Not supported method: " + method);
		}
		return result;
	}

	/**
	 * Requests whose URL ends in fsfreeze-freeze, fsfreeze-status or fsfreeze-thaw are never
	 * retried. For other URLs, two status codes trigger a retry on the code alone. Three more
	 * trigger one only when the reason phrase also contains that code's key.
	 */
	public static boolean shouldRetry(String url, int statusCode, String reason) {		
		if (!(url.endsWith("fsfreeze-freeze"))
				&& !(url.endsWith("fsfreeze-status"))
				&& !(url.endsWith("fsfreeze-thaw"))) {
			
			return statusCode == API_RESPONSE_CODE.TOO_MANY_REDIRECTIONS.getValue() || 
					statusCode == API_RESPONSE_CODE.SERVER_OVERLOAD.getValue() || 
					(statusCode == API_RESPONSE_CODE.BROKEN_PIPE.getValue() && reason.contains(API_RESPONSE_CODE.BROKEN_PIPE.getKey())) ||
					(statusCode == API_RESPONSE_CODE.CONNECTION_TIME_OUT.getValue() && reason.contains(API_RESPONSE_CODE.CONNECTION_TIME_OUT.getKey())) ||
					(statusCode == API_RESPONSE_CODE.STORAGE_FAILED_CREATION.getValue() && reason.contains(API_RESPONSE_CODE.STORAGE_FAILED_CREATION.getKey()));
		}
		
		return false;
	}

	/**
	 * Takes the host and port back out of serverUrl so the client targets the same address; the
	 * proxy transporter is null when none was given.
	 */
	private HttpClientContext createHttpClient() throws IOException {
		URI uri = URI.create(serverUrl);

		HttpClientConfig httpClientConfig = new HttpClientConfig()
				.setHttps(true)
				.setProxyTransporter(toProxyEndpointInfo(proxyTransporterInfo))
				.setConnectTimeout(ProxmoxConstants.CONNECTION_CONNECT_TIMEOUT)
				.setReadTimeout(ProxmoxConstants.CONNECTION_READ_TIMEOUT)
				.setServerIP(uri.getHost())
				.setServerPort(uri.getPort());

		HttpClientContext client = new HttpClientContext(httpClientConfig);
		
		logHttpClientCreated(client);
		
		return client;
	}
	
	private void logHttpClientCreated(HttpClientContext client) {
		if (debugMode && logger != null) 
		{
			logger.info("Proxmox HTTPCLIENT CREATED: " + constructHttpClientDebugInfo(client));
		}
	}
	
	/**
	 * Returns null for a direct connection; the internal port is not passed on.
	 */
	private ProxyEndpointInfo toProxyEndpointInfo(ProxyTransporterHostInfo proxyTransporterInfo) {
		if(null != proxyTransporterInfo) {
			
			return new ProxyEndpointInfo(
					proxyTransporterInfo.getHost(),
					proxyTransporterInfo.getPort(),
					proxyTransporterInfo.getKey(), 
					proxyTransporterInfo.getFingerprint(), 
					proxyTransporterInfo.getUuid(), 
					proxyTransporterInfo.isActiveDirectConnect());
		}
		
		return null;
	}
	
	/**
	 * Builds one debug line with the proxy host, client hash, target host, current thread id and
	 * name, and both timeouts.
	 */
	private String constructHttpClientDebugInfo(HttpClientContext client) {
		
		Thread t = Thread.currentThread();
		
		return
				// proxy
				(this.proxyTransporterInfo == null ? "" : "proxy=" + this.proxyTransporterInfo.getHost() + ", ") +
				// httpclient hashcode
				(client == null ? "httpClient=null" : "httpClient=" + client.hashCode()) +
				// baseUrl
                ", baseUrl=" + (client.getUri() == null ? null : client.getUri().getHost()) +
                // threadId
                ", threadId=" + t.getId() + "/" + t.getName() +
                // timeouts
                ", connectTimeout=" + ProxmoxConstants.CONNECTION_CONNECT_TIMEOUT +
                ", readTimeout=" + ProxmoxConstants.CONNECTION_READ_TIMEOUT;

	}
	
	/**
	 * Masks the password only when logging passwords is off and the body contains the exact text
	 * "password":". It parses the body as a JSON object and overwrites its top-level password with
	 * SENSITIVE_STRING. For example, {"user":"a","password":"p"} is logged as
	 * {"user":"a","password":"[*********]"}. A spaced form such as "password": "p" is not matched.
	 */
	private void logOutgoingMessage(Logger LOGGER, String prefix, String method, String uri, String message)
	{
		String sanitizedMessage = message == null ? "" : message;
		
		if (!logPasswordsInDebugMode && sanitizedMessage.contains("\"password\":\"")) 
		{
			JsonObject obj = JsonParser.parseString(message).getAsJsonObject();
			obj.addProperty("password", SENSITIVE_STRING);
			sanitizedMessage = obj.toString();
	    }
		
		LOGGER.info(prefix + method + " " + uri + (message == null ? "" : "\r\n" + sanitizedMessage));
	}


}
