package app.network

/**
 * Where the remote-config store is: the setting config.base.url (a system property), e.g.
 * http://127.0.0.1:8765/ for stubs/servers/config_server.py. Null means no store is reachable.
 */
object ApiConfig {
    /**
     * Read once when the class loads; assign it to switch stores at runtime.
     */
    @JvmField
    var baseUrl: String? = System.getProperty("config.base.url")
}
