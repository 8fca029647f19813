/*
 * Describes one outgoing Proxmox API call: its URL, method, optional content type and body, and
 * the response header names to return. ProxmoxConnection reads these through the getters.
 * Instances come only from the static factories, and no field changes after construction.
 */
package com.company.product.libs.proxmox.service.connection;

import com.company.product.libs.proxmox.ProxmoxConstants;

public class ProxmoxHttpRequest {
	public enum REQUEST_METHOD {
		GET,
		POST,
		PUT, 
		DELETE
	}

	private String url;
	private REQUEST_METHOD method;
	private String contentType;
	private String content;
	/**
	 * Names of response headers that ProxmoxConnection copies into the response; null or empty
	 * means none are copied.
	 */
	private String returnHeaders[];
	
	public static ProxmoxHttpRequest get(String url) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.GET, null, null, null);
	}

	public static ProxmoxHttpRequest post(String url) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.POST, null, null, null);
	}
	
	public static ProxmoxHttpRequest post(String url, String returnHeaders[]) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.POST, null, null, returnHeaders);
	}
	
	public static ProxmoxHttpRequest post(String url, String contentType, String content) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.POST, contentType, content, null);
	}

	/**
	 * Adds the JSON default content type only when there is a body; with null content no
	 * Content-Type header is sent.
	 */
	public static ProxmoxHttpRequest post(String url, String content) {
		return post(url, content == null ? null : getDefaultContentType(), content);
	}
	
	public static ProxmoxHttpRequest delete(String url) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.DELETE, null, null, null);
	}
	
	public static ProxmoxHttpRequest delete(String url, String contentType, String content) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.DELETE, contentType, content, null);
	}

	/**
	 * Unlike post, this always sets the JSON default content type, even for null content, and put
	 * below does the same.
	 */
	public static ProxmoxHttpRequest delete(String url, String content) {
		return delete(url, getDefaultContentType(), content);
	}

	public static ProxmoxHttpRequest put(String url, String contentType, String content) {
		return new ProxmoxHttpRequest(url, REQUEST_METHOD.PUT, contentType, content, null);
	}

	public static ProxmoxHttpRequest put(String url, String content) {
		return put(url, getDefaultContentType(), content);
	}

	/**
	 * Private, so the static factories are the only way to build a request.
	 */
	private ProxmoxHttpRequest(String url, REQUEST_METHOD method, String contentType, String content, String returnHeaders[]) {
		this.url = url;
		this.method = method;
		this.contentType = contentType;
		this.content = content;
		this.returnHeaders = returnHeaders;
	}

	public String getUrl() {
		return url;
	}

	public REQUEST_METHOD getMethod() {
		return method;
	}

	public String getContentType() {
		return contentType;
	}

	public String getContent() {
		return content;
	}
	
	public String[] getReturnHeaders() {
		return returnHeaders;
	}

	private static String getDefaultContentType() {
		return ProxmoxConstants.JSON_CONTENT_TYPE;
	}
}
