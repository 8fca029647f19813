/*
 * Runs ProxmoxService against a local HTTPS server that is started once for the class and fed JSON
 * files from a temporary folder. One test logs in, reads the version and checks that a wrong
 * password fails the constructor with 401. The other reads a VM's four firewall parts and checks
 * that a missing VM raises ProxmoxNotFoundException.
 */
package com.company.product.libs.proxmox.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.product.libs.proxmox.exception.HttpException;
import com.company.product.libs.proxmox.exception.ProxmoxNotFoundException;
import com.company.product.libs.proxmox.model.FirewallAlias;
import com.company.product.libs.proxmox.model.FirewallConfig;
import com.company.product.libs.proxmox.model.FirewallOption;
import com.company.product.libs.proxmox.model.FirewallRule;
import com.company.product.libs.proxmox.model.GetVersionResponse;
import com.company.product.libs.proxmox.model.VirtualMachineRequest;
import com.company.product.libs.proxmox.standin.ProxmoxVeStandIn;
import com.company.product.libs.proxmox.util.JsonUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProxmoxServiceTest {
    @TempDir
    static Path data;
    static ProxmoxVeStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        // The folder path mirrors the API path for node pve2, VM 200; the server answers GET
        // /api2/json/<path> with the file <path>.json wrapped in a data member.
        Path firewall = Files.createDirectories(data.resolve("nodes/pve2/qemu/200/firewall"));
        Files.writeString(data.resolve("version.json"), "{\"version\":\"7.4-3\",\"release\":\"7.4\"}");
        Files.writeString(firewall.resolve("aliases.json"), "[{\"name\":\"db\",\"cidr\":\"192.0.2.7\"}]");
        Files.writeString(firewall.resolve("ipset.json"), "[]");
        Files.writeString(firewall.resolve("rules.json"), "[{\"pos\":3,\"action\":\"DROP\",\"enable\":1,\"icmp-type\":\"echo-request\"}]");
        Files.writeString(firewall.resolve("options.json"), "{\"enable\":1,\"ipfilter\":1,\"policy_in\":\"REJECT\"}");
        // Port 0 asks for a free port, which is read back through getPort.
        standIn = new ProxmoxVeStandIn(data, 0, "admin@pve", "s3cret");
    }

    @AfterAll
    static void stop() {
        standIn.close();
    }

    @Test
    void logsInAndReadsTheVersion() throws Exception {
        try (ProxmoxService service = new ProxmoxService("localhost", standIn.getPort(), "admin@pve", "s3cret", null)) {
            assertTrue(service.hasAuthorizationToken());
            GetVersionResponse version = service.getVersion();
            assertEquals("7.4-3", version.getVersion());
            assertEquals("7.4", version.getRelease());
        }

        // Login fails inside the constructor, so no service exists to close, and the exception
        // carries the 401 status.
        HttpException error = assertThrows(HttpException.class,
                () -> new ProxmoxService("localhost", standIn.getPort(), "admin@pve", "wrong", null));
        assertEquals(401, error.getResponseCode());
    }

    @Test
    void readsTheFirewallConfig() throws Exception {
        try (ProxmoxService service = new ProxmoxService("localhost", standIn.getPort(), "admin@pve", "s3cret", null)) {
            FirewallConfig config = service.getFirewallConfig(new VirtualMachineRequest("pve2", "200"));

            // getAliases holds the whole data envelope, which is the shape fromJsonArray reads.
            List<FirewallAlias> aliases = JsonUtils.fromJsonArray(config.getAliases().toString(), FirewallAlias.class);
            assertEquals("192.0.2.7", aliases.get(0).getCidr());
            assertEquals(0, JsonUtils.fromJsonArray(config.getIpSet().toString(), FirewallAlias.class).size());
            FirewallRule rule = JsonUtils.fromJsonArray(config.getRules().toString(), FirewallRule.class).get(0);
            // The numeric pos 3 comes back as the string 3, and the hyphenated icmp-type key fills
            // getIcmpType.
            assertEquals("3", rule.getPos());
            assertEquals("echo-request", rule.getIcmpType());
            FirewallOption options = JsonUtils.fromJsonObject(config.getOptions().toString(), FirewallOption.class);
            assertEquals(1, options.getIpFilter());
            assertEquals("REJECT", options.getPolicy_in());

            // VM 201 has no files, so the first read gets a 500 "does not exist" reply, which
            // checkResponse turns into ProxmoxNotFoundException.
            assertThrows(ProxmoxNotFoundException.class, () -> service.getFirewallConfig(new VirtualMachineRequest("pve2", "201")));
        }
    }
}
