/*
 * Carries a username and password pair; with no getters, the fields can only be read reflectively.
 */
package com.company.product.libs.proxmox.model;

public class CreateTicketRequest {

    private String username;
    private String password;

    public CreateTicketRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
