/*
 * Checks that SnapshotConfig.getUuid is repeatable and changes with the vmgenid or with the uuid=
 * entry of smbios1, while other smbios1 entries stay the same.
 */
package com.company.product.libs.proxmox.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class SnapshotConfigTest {

    private static String uuid(String vmgenid, String smbios1) {
        SnapshotConfig config = new SnapshotConfig();
        config.setVmgenid(vmgenid);
        config.setSmbios1(smbios1);
        return config.getUuid();
    }

    @Test
    void idFollowsVmgenidAndBiosUuid() {
        String id = uuid("gen-1", "uuid=1111,manufacturer=x");

        assertEquals(id, uuid("gen-1", "uuid=1111,manufacturer=x"));
        assertNotEquals(id, uuid("gen-1", "uuid=2222,manufacturer=x"));
        assertNotEquals(id, uuid("gen-2", "uuid=1111,manufacturer=x"));
        // Even with no vmgenid and no uuid entry, a value is still produced.
        assertNotNull(uuid(null, "manufacturer=x"));
    }
}
