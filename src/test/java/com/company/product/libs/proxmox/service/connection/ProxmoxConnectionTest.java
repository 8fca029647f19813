/*
 * Checks ProxmoxConnection's retry rule and its debug logging. shouldRetry is static and is tested
 * directly with a URL, a status code and a reason. The logging test turns on the static debug mode
 * with a capturing logger, logs in to a local server and searches the log for the password.
 */
package com.company.product.libs.proxmox.service.connection;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.product.libs.proxmox.ProxmoxConstants;
import com.company.product.libs.proxmox.service.ProxmoxService;
import com.company.product.libs.proxmox.standin.ProxmoxVeStandIn;

import java.nio.file.Path;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProxmoxConnectionTest {

    @Test
    void retriesOnlyOnListedStatusesAndReasons() {
        String url = String.format(ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_CONFIG, "pve", 100);
        // 599 and 503 retry whatever the reason, 596 only for a broken pipe or a timeout, and 500
        // only for a storage creation failure. A 500 "does not exist" and a 200 do not retry.
        assertTrue(ProxmoxConnection.shouldRetry(url, 599, ""));
        assertTrue(ProxmoxConnection.shouldRetry(url, 503, ""));
        assertTrue(ProxmoxConnection.shouldRetry(url, 596, "Broken pipe"));
        assertTrue(ProxmoxConnection.shouldRetry(url, 596, "Connection timed out"));
        assertTrue(ProxmoxConnection.shouldRetry(url, 500, "create storage failed: x"));
        assertFalse(ProxmoxConnection.shouldRetry(url, 596, "other"));
        assertFalse(ProxmoxConnection.shouldRetry(url, 500, "does not exist"));
        assertFalse(ProxmoxConnection.shouldRetry(url, 200, "OK"));

        // The freeze, freeze-status and thaw paths are not retried on 503, unlike the config path
        // above.
        for (String path : new String[] {ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_FREEZE,
                ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_STATUS, ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_THAW}) {
            assertFalse(ProxmoxConnection.shouldRetry(String.format(path, "pve", 100), 503, ""));
        }
    }

    @Test
    void debugLogHidesThePassword(@TempDir Path data) throws Exception {
        StringBuilder log = new StringBuilder();
        Logger logger = Logger.getAnonymousLogger();
        // Keeps records off the console so only this handler sees them.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });

        // The debug setting is static, so it is reset in finally for later tests.
        ProxmoxConnection.setDebugMode(true, false, logger);
        try (ProxmoxVeStandIn standIn = new ProxmoxVeStandIn(data, 0, "root", "hunter2");
                ProxmoxService service = new ProxmoxService("localhost", standIn.getPort(), "root", "hunter2", null)) {
            // The login body is logged with the password masked as [*********].
            assertTrue(log.toString().contains("\"password\":\"[*********]\""));
            assertFalse(log.toString().contains("hunter2"));
        } finally {
            ProxmoxConnection.setDebugMode(false, false, null);
        }
    }
}
