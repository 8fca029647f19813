/*
 * Read-only version information made up of console, release, repository id and version strings. No
 * constructor or setter assigns the fields, so they stay null unless filled reflectively, for
 * example by Gson.
 */
package com.company.product.libs.proxmox.model;

public class GetVersionResponse {

    private String console;
    private String release;
    private String repoid;
    private String version;

    public String getConsole() {
        return console;
    }

    public String getRelease() {
        return release;
    }

    public String getRepoId() {
        return repoid;
    }

    public String getVersion() {
        return version;
    }
}
