/*
 * IOException subtype that carries an HTTP status and reason; new HttpException(404, "Not Found")
 * gives the message "HTTP status=404, reason=Not Found".
 */
package com.company.product.libs.proxmox.exception;

import java.io.IOException;

public class HttpException extends IOException {
	private final int responseCode;
	private final String reason;

	public HttpException(int responseCode, String reason) {
		super("HTTP status=" + responseCode + ", reason=" + reason);
		this.responseCode = responseCode;
		this.reason = reason;
	}

	public String getReason() {
		return this.reason;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
