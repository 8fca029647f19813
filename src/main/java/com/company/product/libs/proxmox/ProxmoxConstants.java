/*
 * Holds the string and number constants for talking to a Proxmox VE REST API: cookie and header
 * names, endpoint path templates, guest shell command pieces, timeouts, and two enums for HTTP
 * outcomes and task states. The path templates have %s slots that callers fill by position.
 * TASK_RESULT.isDone is the only logic here, and it decides whether a task status string is final.
 */
package com.company.product.libs.proxmox;

public class ProxmoxConstants {
	/**
	 * Cookie and header names under which the Proxmox login ticket and its CSRF token travel on
	 * authenticated requests.
	 */
	public static final String PVE_AUTH_COOKIE = "PVEAuthCookie";
    public static final String CSRF_PREVENTION_TOKEN = "CSRFPreventionToken";
	public static final String API_ACCESS_TICKET = "/api2/json/access/ticket";
	public static final String API_VERSION = "/api2/json/version";
	public static final String API_CLUSTER_STATUS = "/api2/json/cluster/status";
	public static final String API_CLUSTER_NEXTID = "/api2/json/cluster/nextid";
	public static final String API_CLUSTER_CONFIG_NODES = "/api2/json/cluster/config/nodes";
	/**
	 * The type filter is already in the query string, so this path is used as is, without
	 * formatting.
	 */
	public static final String API_CLUSTER_RESOURCE_VM = "/api2/json/cluster/resources?type=vm";
	
	/**
	 * Slots are filled in order: String.format(API_NODE_VIRTUAL_MACHINE_CONFIG, "pve1", 100) gives
	 * /api2/json/nodes/pve1/qemu/100/config. Passing too few arguments throws
	 * MissingFormatArgumentException.
	 */
	public static final String API_NODES = "/api2/json/nodes";
	public static final String API_NODE_STATUS = "/api2/json/nodes/%s/status";
	public static final String API_NODE_HOSTS = "/api2/json/nodes/%s/hosts";
	public static final String API_POOLS = "/api2/json/pools";
	public static final String API_POOL = "/api2/json/pools/%s";
	public static final String API_NODE = "/api2/json/nodes/%s";
	public static final String API_NODE_VERSION = "/api2/json/nodes/%s/version";
	public static final String API_NODE_NETWORKS = "/api2/json/nodes/%s/network";
	public static final String API_NODE_NETWORK = "/api2/json/nodes/%s/network/%s";
	public static final String API_NODE_STORAGES = "/api2/json/nodes/%s/storage";
	public static final String API_NODE_STORAGE = "/api2/json/nodes/%s/storage/%s/status";
	public static final String API_NODE_MACHINE_TYPES = "/api2/json/nodes/%s/capabilities/qemu/machines";
	public static final String API_NODE_VIRTUAL_MACHINES = "/api2/json/nodes/%s/qemu";
	/**
	 * Resolves to the same path as API_NODE_VIRTUAL_MACHINE_CURRENT_STATUS below, so either
	 * constant yields the VM's current status.
	 */
	public static final String API_NODE_VIRTUAL_MACHINE = "/api2/json/nodes/%s/qemu/%s/status/current";
	public static final String API_NODE_VIRTUAL_MACHINE_DISK_CONTENT = "/api2/json/nodes/%s/storage/%s/content/%s";
	public static final String API_NODE_VIRTUAL_MACHINE_CURRENT_STATUS = "/api2/json/nodes/%s/qemu/%s/status/current";
	public static final String API_NODE_VIRTUAL_MACHINE_CONFIG = "/api2/json/nodes/%s/qemu/%s/config";
	public static final String API_NODE_VIRTUAL_MACHINE_PENDING = "/api2/json/nodes/%s/qemu/%s/pending";
	public static final String API_NODE_VIRTUAL_MACHINE_NETWORK_INTERFACES = "/api2/json/nodes/%s/qemu/%s/agent/network-get-interfaces";
	public static final String API_NODE_VIRTUAL_MACHINE_SNAPSHOTS = "/api2/json/nodes/%s/qemu/%s/snapshot";
	public static final String API_NODE_VIRTUAL_MACHINE_SNAPSHOT = "/api2/json/nodes/%s/qemu/%s/snapshot/%s";
	public static final String API_NODE_VIRTUAL_MACHINE_SNAPSHOT_CONFIG = "/api2/json/nodes/%s/qemu/%s/snapshot/%s/config";
	public static final String API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_FREEZE = "/api2/json/nodes/%s/qemu/%s/agent/fsfreeze-freeze";
	public static final String API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_STATUS = "/api2/json/nodes/%s/qemu/%s/agent/fsfreeze-status";
	public static final String API_NODE_VIRTUAL_MACHINE_PRE_FREEZE_THAW = "/api2/json/nodes/%s/qemu/%s/agent/fsfreeze-thaw";
	public static final String API_NODE_VIRTUAL_MACHINE_GET_OSINFO = "/api2/json/nodes/%s/qemu/%s/agent/get-osinfo";
	/**
	 * Same template as API_NODE_VIRTUAL_MACHINES, taking only the node name.
	 */
	public static final String API_NODE_VIRTUAL_MACHINE_RESTORE = "/api2/json/nodes/%s/qemu";
	public static final String API_NODE_VIRTUAL_MACHINE_START = "/api2/json/nodes/%s/qemu/%s/status/start";
	public static final String API_NODE_VIRTUAL_MACHINE_STOP = "/api2/json/nodes/%s/qemu/%s/status/stop";
	/**
	 * Takes four values: the node, the VM id, then the purge and destroy-unreferenced-disks flags,
	 * which go into the query string as given.
	 */
	public static final String API_NODE_VIRTUAL_MACHINE_DESTROY = "/api2/json/nodes/%s/qemu/%s?purge=%s&destroy-unreferenced-disks=%s";
	public static final String API_NODE_VIRTUAL_MACHINE_FIREWALL_ALIASES = "/api2/json/nodes/%s/qemu/%s/firewall/aliases";
	public static final String API_NODE_VIRTUAL_MACHINE_FIREWALL_IPSET = "/api2/json/nodes/%s/qemu/%s/firewall/ipset";
	public static final String API_NODE_VIRTUAL_MACHINE_FIREWALL_IPSET_DETAIL = "/api2/json/nodes/%s/qemu/%s/firewall/ipset/%s";
	public static final String API_NODE_VIRTUAL_MACHINE_FIREWALL_RULES = "/api2/json/nodes/%s/qemu/%s/firewall/rules";
	public static final String API_NODE_VIRTUAL_MACHINE_FIREWALL_OPTIONS = "/api2/json/nodes/%s/qemu/%s/firewall/options";
	public static final String API_NODE_VIRTUAL_MACHINE_DISK_RESIZE = "/api2/json/nodes/%s/qemu/%s/resize";
	public static final String API_NODE_TASK_STATUS = "/api2/json/nodes/%s/tasks/%s/status";
	public static final String API_STORAGE_CONFIG = "/api2/json/storage/%s";
	public static final String API_STORAGE = "/api2/json/storage";
	public static final String API_STORAGE_LIST_BY_TYPE = "/api2/json/storage?type=%s";
	public static final String API_STORAGE_CONTENT = "/api2/json/nodes/%s/storage/%s/content";

	public static final String API_CONVERT_TO_VM_TEMPLATE = "/api2/json/nodes/%s/qemu/%s/template";
	public static final String API_VIRTUAL_MACHINE_SNAPSHOT_ROLLBACK = "/api2/json/nodes/%s/qemu/%s/snapshot/%s/rollback";
	public static final String API_NODE_VIRTUAL_MACHINE_MONITOR = "/api2/json/nodes/%s/qemu/%s/monitor";
	public static final String API_SCAN_ISCSI_SERVER = "/api2/json/nodes/%s/scan/iscsi?portal=%s";

	public static final String API_NODE_VIRTUAL_MACHINE_AGENT_EXECUTE = "/api2/json/nodes/%s/qemu/%s/agent/exec";
	/**
	 * The pid slot takes the process id that the exec path above reports.
	 */
	public static final String API_NODE_VIRTUAL_MACHINE_AGENT_EXECUTION_STATUS = "/api2/json/nodes/%s/qemu/%s/agent/exec-status?pid=%s";
	public static final String API_NODE_VIRTUAL_MACHINE_AGENT_FILE_READ = "/api2/json/nodes/%s/qemu/%s/agent/file-read?file=%s";
	public static final String API_NODE_VIRTUAL_MACHINE_AGENT_FILE_WRITE = "/api2/json/nodes/%s/qemu/%s/agent/file-write";

	/**
	 * Joined as sh -c, so the argument after them runs as one shell command line inside the guest.
	 */
	public static String SH_COMMAND = "sh";
	public static String SH_PARAM = "-c";
	public static String PRE_FREEZE_SCRIPT_PATH = "/usr/sbin/pre-freeze-script";
	public static String POST_THAW_SCRIPT_PATH = "/usr/sbin/post-thaw-script";

	public static final String JSON_CONTENT_TYPE = "application/json";

	public static final String NKV_REC = "NKV_REC_";
	public static final String NKV_RB = "NKV_RB_";

	/**
	 * All durations are in milliseconds: 15 * 60 * 1000 = 900000, a 15-minute read timeout.
	 * Connecting gets 2 minutes and getting a pooled connection gets 1 minute.
	 */
	public static final int CONNECTION_READ_TIMEOUT = 15 * 60 * 1000;
	public static final int CONNECTION_CONNECT_TIMEOUT = 2 * 60 * 1000;
	public static final int CONNECTION_GET_FROM_POOL_TIMEOUT = 1 * 60 * 1000;
	/**
	 * A 10-second delay within a 120-minute ceiling (7200000 ms, still within int range) allows at
	 * most 720 delays; the resource wait pair below uses the same numbers.
	 */
	public static final int TASK_WAIT_DELAY = 10 * 1000;
	public static final int TASK_WAIT_TIMEOUT = 120 * 60 * 1000;
	public static final int RESOURCE_WAIT_DELAY = 10 * 1000;
	public static final int RESOURCE_WAIT_TIMEOUT = 120 * 60 * 1000;

	/**
	 * Pairs an HTTP status with a text key. Status 500 is shared by six constants and 596 by two,
	 * so the number alone cannot pick a constant and the key text must tell them apart.
	 */
	public enum API_RESPONSE_CODE {
		OK(200, "Ok"),
		CREATED(201, "Created"),
		ACCEPTED(202, "Accepted"),
		NO_CONTENT(204, "No Content"),
		BAD_REQUEST(400, "Bad Request"),
		UNAUTHORIZED(401, "Unauthorized"),
		FORBIDDEN(403, "Forbidden"),
		NOT_FOUND(404, "Not Found"),
		METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
		NOT_ACCEPTABLE(406, "Not Acceptable"),
		CONFLICT(409, "Conflict"),
		UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type"),
		INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
		NOT_EXIST(500, "does not exist"),
		NO_QEMU_AGENT_CONFIGURED(500, "No QEMU guest agent configured"),
		NO_QEMU_AGENT_RUNNING(500, "QEMU guest agent is not running"),
		STORAGE_FAILED_CREATION(500, "create storage failed"),
		SERVER_OVERLOAD(503, "Server Overload"),
		GATEWAY_TIMEOUT(504, "Gateway Timeout"),
		BROKEN_PIPE(596, "Broken pipe"),
		CONNECTION_TIME_OUT(596, "Connection timed out"),
		TOO_MANY_REDIRECTIONS(599, "Too many redirections");

		private final String key;
		private final Integer value;

		/**
		 * Arguments come as (status, text), the reverse of the field order above.
		 */
		API_RESPONSE_CODE(Integer value, String key) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return this.key;
		}

		/**
		 * Returns a boxed Integer; compare with equals or intValue, because == on Integers above
		 * 127 compares references, not numbers.
		 */
		public Integer getValue() {
			return this.value;
		}
	}

	/**
	 * Task states whose keys match reported status strings; the numbers follow declaration order
	 * from 0 to 5.
	 */
	public enum TASK_RESULT {
		QUEUED(0, "queued"),
		PRE_RUNNING(1, "preRunning"),
		RUNNING(2, "running"),
		SUCCESS(3, "success"),
		ERROR(4, "error"),
		ABORTED(5, "aborted");

		private final String key;
		private final Integer value;

		TASK_RESULT(Integer value, String key) {
			this.key = key;
			this.value = value;
		}

		/**
		 * True only for the three final keys: isDone("aborted") is true, while isDone("running")
		 * and isDone("SUCCESS") are false because matching is case-sensitive. A null result throws
		 * NullPointerException.
		 */
		public static boolean isDone(String result) {
            return result.equals(ProxmoxConstants.TASK_RESULT.SUCCESS.getKey()) ||
                    result.equals(ProxmoxConstants.TASK_RESULT.ERROR.getKey()) ||
                    result.equals(ProxmoxConstants.TASK_RESULT.ABORTED.getKey());
        }

		public String getKey() {
			return this.key;
		}

		public Integer getValue() {
			return this.value;
		}
	}
}
