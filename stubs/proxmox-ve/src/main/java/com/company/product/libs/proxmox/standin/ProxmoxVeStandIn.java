/*
 * Stand-in for a Proxmox VE server, which these machines cannot run: a plain HTTPS server on the
 * loopback address that lets the library's code run, and no more. It logs in one user, and answers
 * GET /api2/json/<path> with {"data": <content of <data folder>/<path>.json>}.
 *
 * Usage: ProxmoxVeStandIn <data folder> <port, 0 for a free one> <user> <password>
 */
package com.company.product.libs.proxmox.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.apache.hc.core5.http.ClassicHttpRequest;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpException;
import org.apache.hc.core5.http.impl.bootstrap.HttpServer;
import org.apache.hc.core5.http.impl.bootstrap.ServerBootstrap;
import org.apache.hc.core5.http.io.SocketConfig;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.ssl.SSLContexts;
import org.apache.hc.core5.util.TimeValue;

public class ProxmoxVeStandIn implements AutoCloseable {
	private static final String API_PREFIX = "/api2/json/";
	private static final String TICKET_PATH = API_PREFIX + "access/ticket";

	private final Path dataFolder;
	private final String user;
	private final String password;
	private final Set<String> tickets = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	public ProxmoxVeStandIn(Path dataFolder, int port, String user, String password) throws Exception {
		this.dataFolder = dataFolder;
		this.user = user;
		this.password = password;

		server = ServerBootstrap.bootstrap()
				.setLocalAddress(InetAddress.getLoopbackAddress())
				.setListenerPort(port)
				.setSocketConfig(SocketConfig.custom().setSoReuseAddress(true).build())
				.setSslContext(createSslContext())
				.setRequestRouter((request, context) -> this::handle)
				.create();
		server.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	@Override
	public void close() {
		server.close();
	}

	private void handle(ClassicHttpRequest request, ClassicHttpResponse response, HttpContext context) throws HttpException, IOException {
		String path = request.getPath().split("\\?")[0];

		if (TICKET_PATH.equals(path) && "POST".equals(request.getMethod())) {
			// This stub reads the login only as a JSON body, while the Proxmox VE API also accepts
			// form-encoded parameters.
			JsonObject login = JsonParser.parseString(EntityUtils.toString(request.getEntity(), StandardCharsets.UTF_8)).getAsJsonObject();

			if (login.has("username") && login.has("password")
					&& user.equals(login.get("username").getAsString()) && password.equals(login.get("password").getAsString())) {
				JsonObject data = new JsonObject();
				// Tickets here are random UUIDs kept until the server stops, whereas Proxmox VE
				// issues signed tickets that expire.
				String ticket = UUID.randomUUID().toString();
				tickets.add(ticket);
				data.addProperty("username", user);
				data.addProperty("ticket", ticket);
				data.addProperty("CSRFPreventionToken", UUID.randomUUID().toString());
				respond(response, 200, "OK", "{\"data\":" + data + "}");
			} else {
				respond(response, 401, "authentication failure", "{\"data\":null}");
			}
		} else if (!tickets.contains(ticketOf(request))) {
			respond(response, 401, "No ticket", "{\"data\":null}");
		} else if (!"GET".equals(request.getMethod()) || !path.startsWith(API_PREFIX)) {
			// Every method but GET gets 501 here; the Proxmox VE API also serves POST, PUT and
			// DELETE.
			respond(response, 501, "Not implemented", "{\"data\":null}");
		} else {
			String name = path.substring(API_PREFIX.length());
			Path file = dataFolder.resolve(name + ".json");

			if (Files.isRegularFile(file)) {
				respond(response, 200, "OK", "{\"data\":" + Files.readString(file) + "}");
			} else {
				respond(response, 500, "'" + name + "' does not exist", "{\"data\":null}");
			}
		}
	}

	private static String ticketOf(ClassicHttpRequest request) {
		for (Header header : request.getHeaders("Cookie")) {
			for (String cookie : header.getValue().split(";")) {
				String[] pair = cookie.trim().split("=", 2);

				if (pair.length == 2 && "PVEAuthCookie".equals(pair[0])) {
					return pair[1];
				}
			}
		}
		return "";
	}

	private static void respond(ClassicHttpResponse response, int code, String reason, String body) {
		response.setCode(code);
		response.setReasonPhrase(reason);
		response.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
	}

	/**
	 * A key pair made anew by the running JDK's keytool for each start, so nothing secret is kept.
	 */
	private static SSLContext createSslContext() throws Exception {
		Path folder = Files.createTempDirectory("pve-standin");
		File keystore = folder.resolve("keystore.p12").toFile();
		char[] storePassword = UUID.randomUUID().toString().toCharArray();

		try {
			Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
					"-genkeypair", "-keyalg", "RSA", "-dname", "CN=localhost", "-alias", "pve", "-validity", "2",
					"-storetype", "PKCS12", "-keystore", keystore.getPath(),
					"-storepass", new String(storePassword), "-keypass", new String(storePassword))
					.redirectErrorStream(true).start();
			keytool.getInputStream().transferTo(OutputStream.nullOutputStream());

			if (keytool.waitFor() != 0) {
				throw new IllegalStateException("keytool failed with exit code " + keytool.exitValue());
			}
			return SSLContexts.custom().loadKeyMaterial(keystore, storePassword, storePassword).build();
		} finally {
			keystore.delete();
			Files.delete(folder);
		}
	}

	public static void main(String[] args) throws Exception {
		ProxmoxVeStandIn standIn = new ProxmoxVeStandIn(Paths.get(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
		System.out.println("Proxmox VE stand-in listening on https://localhost:" + standIn.getPort());
		standIn.server.awaitTermination(TimeValue.MAX_VALUE);
	}
}
