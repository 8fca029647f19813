/*
 * Read-only login result holding the username, cluster name, CSRF prevention token and ticket,
 * filled reflectively.
 */
package com.company.product.libs.proxmox.model;

public class CreateTicketResponse {

    private String username;
    private String clustername;
    /**
     * The field keeps its exact upper-case spelling, which getCsrfPreventionToken hides from
     * callers.
     */
    private String CSRFPreventionToken;
    private String ticket;

    public String getUsername() {
        return username;
    }
    public String getClusterName() {
        return clustername;
    }
    public String getCsrfPreventionToken() {
        return CSRFPreventionToken;
    }
    public String getTicket() {
        return ticket;
    }
}
