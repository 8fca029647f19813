/*
 * Chainable holder for a list of host strings; the package-private field stays null until set.
 */
package com.company.product.libs.proxmox.model;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
public class GetNodeHostResponse {

    List<String> hosts;

}
