/*
 * Runs TestClient.main against a local server on port 8006 with user root and checks its exact
 * console output.
 */
package com.company.product.libs.proxmox.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.product.libs.proxmox.standin.ProxmoxVeStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class TestClientTest {

    @Test
    void printsTokenVersionAndCheck() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;

        try (ProxmoxVeStandIn standIn = new ProxmoxVeStandIn(Paths.get("stubs/proxmox-ve/data"), 8006, "root", "secret")) {
            // Output is redirected only after the server has started, and it is restored in
            // finally.
            System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
            TestClient.main(new String[] {"localhost", "secret"});
        } finally {
            System.setOut(console);
        }

        // The trailing empty string makes the expected text end with a line separator; the version
        // values come from the files under stubs/proxmox-ve/data.
        assertEquals(String.join(System.lineSeparator(), "Has authorization token: true", "Version: 8.2.4", "Release: 8.2", "CHECK", ""),
                out.toString(StandardCharsets.UTF_8));
    }
}
