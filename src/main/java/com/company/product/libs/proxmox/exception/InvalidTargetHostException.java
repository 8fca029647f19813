/*
 * Checked exception with no state of its own; its five constructors pass message, cause and the
 * suppression and stack-trace flags straight to Exception, so throwing methods must declare it.
 */
package com.company.product.libs.proxmox.exception;

public class InvalidTargetHostException extends Exception {
    public InvalidTargetHostException() {
    }

    public InvalidTargetHostException(String message) {
        super(message);
    }

    public InvalidTargetHostException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidTargetHostException(Throwable cause) {
        super(cause);
    }

    public InvalidTargetHostException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
