/*
 * Checked exception that extends Exception directly rather than IOException, so handlers for
 * HttpException or other I/O errors do not catch it; its constructors forward message, cause and
 * the flags unchanged.
 */
package com.company.product.libs.proxmox.exception;

public class ProxmoxConnectionTimeoutException extends Exception {
    public ProxmoxConnectionTimeoutException() {
    }

    public ProxmoxConnectionTimeoutException(String message) {
        super(message);
    }

    public ProxmoxConnectionTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxmoxConnectionTimeoutException(Throwable cause) {
        super(cause);
    }

    public ProxmoxConnectionTimeoutException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
