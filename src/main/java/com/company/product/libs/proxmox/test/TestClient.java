/*
 * Runs a manual check against a Proxmox host, using the first two command-line arguments as host
 * and credential, on port 8006 as root. It prints the token state, version and release, then reads
 * the firewall config of node proxmox01, VM 140, and parses its aliases.
 */
package com.company.product.libs.proxmox.test;

import com.company.product.libs.proxmox.model.FirewallAlias;
import com.company.product.libs.proxmox.model.FirewallConfig;
import com.company.product.libs.proxmox.model.GetVersionResponse;
import com.company.product.libs.proxmox.model.VirtualMachineRequest;
import com.company.product.libs.proxmox.service.ProxmoxService;
import com.company.product.libs.proxmox.util.JsonUtils;

public class TestClient {
    public static void main(String[] args) throws Exception {

        // Resource setup sits inside the try, so fewer than two arguments ends in the catch
        // block's error line; the service is closed on exit.
        try (ProxmoxService proxmoxService = new ProxmoxService(args[0], 8006, "root", args[1], null)) {

            System.out.println("Has authorization token: " + proxmoxService.hasAuthorizationToken());

            GetVersionResponse getVersionResponse = proxmoxService.getVersion();

            System.out.println("Version: " + getVersionResponse.getVersion());
            System.out.println("Release: " + getVersionResponse.getRelease());

            FirewallConfig firewallConfig = proxmoxService.getFirewallConfig(new VirtualMachineRequest("proxmox01", "140"));

            // The parsed list is discarded, so reaching CHECK only shows that the alias text is an
            // object holding a data array.
            JsonUtils.fromJsonArray(firewallConfig.getAliases().toString(), FirewallAlias.class);

            System.out.println("CHECK");
        } catch (Exception err) {
            System.out.println("error: " + err.getMessage());
        }
    }
}
