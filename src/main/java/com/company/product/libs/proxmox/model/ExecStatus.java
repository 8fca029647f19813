/*
 * Chainable holder for a command's exit state and captured output.
 */
package com.company.product.libs.proxmox.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class ExecStatus {

    private int exited;
    private int exitcode;
    private int signal;
    /**
     * These annotations bind the two fields to the hyphenated JSON keys err-data and out-data,
     * which cannot be Java names.
     */
    @SerializedName(value = "err-data")
    private String errData;
    @SerializedName(value = "out-data")
    private String outData;

}
