/*
 * Holds snapshots as raw Gson JsonObject entries rather than a typed model, so readers must pick
 * out fields by key themselves.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.JsonObject;

import java.util.List;

public class GetVirtualMachineSnapshotsResponse {

    private List<JsonObject> snapshots;

    public GetVirtualMachineSnapshotsResponse(List<JsonObject> snapshots) {
        this.snapshots = snapshots;
    }

    public List<JsonObject> getSnapshots() {
        return snapshots;
    }
}
