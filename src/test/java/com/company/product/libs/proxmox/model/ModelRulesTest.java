/*
 * Pins small rules that model classes derive from raw API values: storage flags and type groups,
 * task outcomes, thaw status parsing, bridge detection and pending-element states. Each case sets
 * raw fields and checks the derived boolean or enum.
 */
package com.company.product.libs.proxmox.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.product.libs.proxmox.ProxmoxConstants.TASK_RESULT;
import com.company.product.libs.proxmox.model.GetThawStatusResponse.THAW_STATUS;

import org.junit.jupiter.api.Test;

class ModelRulesTest {

    @Test
    void storageFlagsAndTypes() {
        Storage storage = new Storage();
        // Flags arrive as 1 or 0; isActive is false when its value was never set.
        storage.setShared(1);
        storage.setEnabled(0);
        assertTrue(storage.isShared());
        assertFalse(storage.isEnabled());
        assertFalse(storage.isActive());

        // DIR in capitals is accepted as file level with qcow2; zfspool is file level without
        // qcow2, and lvm is not file level.
        storage.setType("DIR");
        assertTrue(storage.isFileLevelStorage());
        assertTrue(storage.isQcow2Supported());
        storage.setType("zfspool");
        assertTrue(storage.isFileLevelStorage());
        assertFalse(storage.isQcow2Supported());
        storage.setType("lvm");
        assertFalse(storage.isFileLevelStorage());
    }

    @Test
    void taskStatus() {
        TaskStatus running = new TaskStatus().setStatus("running");
        assertTrue(running.isRunning());
        assertFalse(running.isFailed());
        assertFalse(running.isSuccess());

        TaskStatus ok = new TaskStatus().setStatus("stopped").setExitStatus("OK");
        assertTrue(ok.isSuccess());
        assertFalse(ok.isFailed());

        // A stopped task with WARNINGS: 2 counts as both a warning and a failure, so warnings are
        // not success.
        TaskStatus warning = new TaskStatus().setStatus("stopped").setExitStatus("WARNINGS: 2");
        assertTrue(warning.isWarning());
        assertTrue(warning.isFailed());

        assertTrue(TASK_RESULT.isDone("error"));
        assertFalse(TASK_RESULT.isDone("running"));
        // SUCCESS in capitals is not a done value, while error is.
        assertFalse(TASK_RESULT.isDone("SUCCESS"));
    }

    @Test
    void thawStatusBridgeAndPendingElement() {
        assertEquals(THAW_STATUS.FROZEN, THAW_STATUS.fromValue("frozen"));
        // An unrecognised value, here unknown, maps to THAWED.
        assertEquals(THAW_STATUS.THAWED, THAW_STATUS.fromValue("unknown"));

        NetWork network = new NetWork();
        network.setType("OVSBridge");
        assertTrue(network.isBridge());
        network.setType("eth");
        assertFalse(network.isBridge());

        // Arguments are key, pending value, delete flag and value. A non-empty pending value makes
        // the element pending and an empty one does not; delete 1 marks deletion and null does
        // not.
        assertTrue(new VirtualMachinePendingElement("cores", "4", null, "2").isPending());
        assertFalse(new VirtualMachinePendingElement("cores", "", 0, "2").isPending());
        assertTrue(new VirtualMachinePendingElement("tags", null, 1, "x").isDelete());
        assertFalse(new VirtualMachinePendingElement("tags", null, null, "x").isDelete());
    }
}
