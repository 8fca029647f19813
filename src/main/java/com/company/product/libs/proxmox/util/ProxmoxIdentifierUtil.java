/*
 * Builds a repeatable version 3 (MD5 name-based) UUID from the text vmgenid:biosUuid; a null part
 * is joined as the word null.
 */
package com.company.product.libs.proxmox.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class ProxmoxIdentifierUtil {

    private ProxmoxIdentifierUtil() {}

    public static String createSnapshotUuid(String vmgenid, String biosUuid) {
        return UUID.nameUUIDFromBytes((vmgenid + ":" + biosUuid).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
