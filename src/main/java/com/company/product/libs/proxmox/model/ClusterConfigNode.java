/*
 * Read-only holder for one cluster configuration node: it has no setters and no constructor
 * arguments, so its private fields can only be filled reflectively, as by a JSON deserializer, and
 * otherwise stay null.
 */
package com.company.product.libs.proxmox.model;

public class ClusterConfigNode {

    /**
     * Up to eight ring addresses, ring0_addr through ring7_addr, each read through a matching
     * camel-case getter such as getRing0Addr.
     */
    private String ring0_addr;
    private String ring1_addr;
    private String ring2_addr;
    private String ring3_addr;
    private String ring4_addr;
    private String ring5_addr;
    private String ring6_addr;
    private String ring7_addr;
    private String name;
    private String nodeid;
    private String node;
    /**
     * Kept as a String, so callers must parse it themselves to use it as a number.
     */
    private String quorum_votes;

    public String getRing0Addr() {
        return ring0_addr;
    }
    public String getRing1Addr() {
        return ring1_addr;
    }
    public String getRing2Addr() {
        return ring2_addr;
    }
    public String getRing3Addr() {
        return ring3_addr;
    }
    public String getRing4Addr() {
        return ring4_addr;
    }
    public String getRing5Addr() {
        return ring5_addr;
    }
    public String getRing6Addr() {
        return ring6_addr;
    }
    public String getRing7Addr() {
        return ring7_addr;
    }
    public String getName() {
        return name;
    }
    public String getNodeId() {
        return nodeid;
    }
    public String getNode() {
        return node;
    }
    public String getQuorumVotes() {
        return quorum_votes;
    }
}
