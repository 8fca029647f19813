/*
 * Carries the result of one call from ProxmoxConnection: the HTTP status code, body text, reason
 * phrase and only the response headers the request asked for, each as a single-value list.
 */
package com.company.product.libs.proxmox.service.connection;

import java.util.List;
import java.util.Map;

public class ProxmoxHttpResponse {
	private final int statusCode;
	private final String content;
	private final String reason;
	
	private final Map<String, List<String>> headers;
	
	public ProxmoxHttpResponse(int statusCode, String content, Map<String, List<String>> headers, String reason) {
		this.statusCode = statusCode;
		this.content = content;
		this.headers = headers;
		this.reason = reason;
	}
	
	public int getStatusCode() {
		return statusCode;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getReason() {
		return reason;
	}
	
	public Map<String, List<String>> getHeaders() {
		return headers;
	}
}
