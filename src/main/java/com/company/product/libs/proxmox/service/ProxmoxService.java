/*
 * Logs in to the Proxmox VE API on construction and then reads JSON over one ProxmoxConnection
 * that it owns. The constructor posts the credentials as JSON to the ticket endpoint and gives the
 * returned ticket and CSRF token to the connection, so every read depends on that login having
 * succeeded. Each read passes through get and checkResponse, which turn a not-found reply or any
 * status outside 2xx into an exception before the body is used.
 */
package com.company.product.libs.proxmox.service;

import com.company.product.libs.proxmox.ProxmoxConstants;
import com.company.product.libs.proxmox.ProxmoxConstants.API_RESPONSE_CODE;
import com.company.product.libs.proxmox.exception.HttpException;
import com.company.product.libs.proxmox.exception.ProxmoxNotFoundException;
import com.company.product.libs.proxmox.model.CreateTicketRequest;
import com.company.product.libs.proxmox.model.CreateTicketResponse;
import com.company.product.libs.proxmox.model.FirewallConfig;
import com.company.product.libs.proxmox.model.GetVersionResponse;
import com.company.product.libs.proxmox.model.VirtualMachineRequest;
import com.company.product.libs.proxmox.proxy.ProxyTransporterHostInfo;
import com.company.product.libs.proxmox.service.connection.ProxmoxConnection;
import com.company.product.libs.proxmox.service.connection.ProxmoxHttpRequest;
import com.company.product.libs.proxmox.service.connection.ProxmoxHttpResponse;
import com.company.product.libs.proxmox.util.JsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.lang3.StringUtils;

public class ProxmoxService implements AutoCloseable {
	private final ProxmoxConnection connection;

	public ProxmoxService(String host, Integer port, String username, String password, ProxyTransporterHostInfo proxyTransporter) throws Exception {
		connection = new ProxmoxConnection(host, port, proxyTransporter);

		// If any login step throws, the connection is closed before rethrowing, since the caller
		// never gets an object it could close.
		try {
			ProxmoxHttpResponse response = checkResponse(connection.post(ProxmoxHttpRequest.post(ProxmoxConstants.API_ACCESS_TICKET,
					ProxmoxConstants.JSON_CONTENT_TYPE, JsonUtils.toJson(new CreateTicketRequest(username, password)))));

			CreateTicketResponse ticket = JsonUtils.fromJsonObject(response.getContent(), CreateTicketResponse.class);
			connection.setAuthorization(ticket.getTicket(), ticket.getCsrfPreventionToken());
		} catch (Exception e) {
			connection.close();
			throw e;
		}
	}

	@Override
	public void close() throws Exception {
		connection.close();
	}

	public boolean hasAuthorizationToken() {
		return connection.getPveAuthCookie() != null;
	}

	public GetVersionResponse getVersion() throws Exception {
		return JsonUtils.fromJsonObject(get(ProxmoxConstants.API_VERSION), GetVersionResponse.class);
	}

	public FirewallConfig getFirewallConfig(VirtualMachineRequest request) throws Exception {
		String node = request.getNode();
		String vmId = request.getVmId();

		// The four GETs run one after another; the first failing one throws, so no partly filled
		// FirewallConfig is returned.
		return new FirewallConfig()
				.setAliases(getJsonObject(String.format(ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_FIREWALL_ALIASES, node, vmId)))
				.setIpSet(getJsonObject(String.format(ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_FIREWALL_IPSET, node, vmId)))
				.setRules(getJsonObject(String.format(ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_FIREWALL_RULES, node, vmId)))
				.setOptions(getJsonObject(String.format(ProxmoxConstants.API_NODE_VIRTUAL_MACHINE_FIREWALL_OPTIONS, node, vmId)));
	}

	/**
	 * The whole body is parsed, so the object is the {"data": ...} envelope even when data is an
	 * array, as for aliases; readers pass its text back through JsonUtils.fromJsonArray.
	 */
	private JsonObject getJsonObject(String url) throws Exception {
		return JsonParser.parseString(get(url)).getAsJsonObject();
	}

	private String get(String url) throws Exception {
		return checkResponse(connection.get(url)).getContent();
	}

	private ProxmoxHttpResponse checkResponse(ProxmoxHttpResponse response) throws Exception {
		int statusCode = response.getStatusCode();

		// Not-found needs both the NOT_EXIST status and its key text in the reason, as with the
		// 500 "does not exist" reply in ProxmoxServiceTest; it is tested first so such a reply is
		// not reported as a plain HttpException.
		if (statusCode == API_RESPONSE_CODE.NOT_EXIST.getValue() && StringUtils.contains(response.getReason(), API_RESPONSE_CODE.NOT_EXIST.getKey())) {
			throw new ProxmoxNotFoundException(response.getReason());
		}

		// A wrong password, for example, ends here with 401 and an HttpException carrying that
		// code.
		if (statusCode < 200 || statusCode >= 300) {
			throw new HttpException(statusCode, response.getReason());
		}

		return response;
	}
}
