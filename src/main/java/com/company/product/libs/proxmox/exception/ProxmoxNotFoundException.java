/*
 * Checked exception with no fields beyond Exception's and, unlike HttpException, no status code.
 * The no-argument constructor leaves message and cause null, and the others forward their
 * arguments to Exception.
 */
package com.company.product.libs.proxmox.exception;

public class ProxmoxNotFoundException extends Exception {
    public ProxmoxNotFoundException() {
    }

    public ProxmoxNotFoundException(String message) {
        super(message);
    }

    public ProxmoxNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxmoxNotFoundException(Throwable cause) {
        super(cause);
    }

    public ProxmoxNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
