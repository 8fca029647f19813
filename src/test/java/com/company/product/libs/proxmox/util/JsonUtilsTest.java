/*
 * Shows that JsonUtils reads the value under a top-level data member, as an object or as a list,
 * and throws when data has the other shape.
 */
package com.company.product.libs.proxmox.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.company.product.libs.proxmox.model.FirewallAlias;
import com.company.product.libs.proxmox.model.GetVersionResponse;

import java.util.List;

import org.junit.jupiter.api.Test;

class JsonUtilsTest {

    @Test
    void readsTheDataEnvelopeAsObjectOrList() {
        GetVersionResponse version = JsonUtils.fromJsonObject("{\"data\":{\"version\":\"8.2.4\",\"repoid\":\"abc\"}}", GetVersionResponse.class);
        assertEquals("8.2.4", version.getVersion());
        assertEquals("abc", version.getRepoId());

        // The number 7 is not an object and is skipped, so three entries give two aliases; the
        // second one has no cidr.
        List<FirewallAlias> aliases = JsonUtils.fromJsonArray("{\"data\":[{\"name\":\"a\",\"cidr\":\"192.0.2.1\"},7,{\"name\":\"b\"}]}", FirewallAlias.class);
        assertEquals(2, aliases.size());
        assertEquals("192.0.2.1", aliases.get(0).getCidr());
        assertEquals("b", aliases.get(1).getName());
    }

    @Test
    void rejectsDataOfTheOtherShape() {
        // Object reading rejects an array, and list reading rejects an object.
        assertThrows(RuntimeException.class, () -> JsonUtils.fromJsonObject("{\"data\":[]}", GetVersionResponse.class));
        assertThrows(RuntimeException.class, () -> JsonUtils.fromJsonArray("{\"data\":{}}", FirewallAlias.class));
    }
}
