package network

import android.net.NetworkCapabilities

/**
 * The device's connection as ConnectivityMonitor reports it. Callers read the ordinal: 0 is
 * connected; 1 (no network, or none with internet) and 2 (internet not validated, e.g. behind a
 * captive portal) show the connection notice.
 */
enum class ConnectionState {
    Connected, Disconnected, Limited;

    companion object {
        /** The state a default network with these capabilities (null: unknown) stands for. */
        @JvmStatic
        fun of(capabilities: NetworkCapabilities?): ConnectionState = when {
            capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> Disconnected
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> Limited
            else -> Connected
        }
    }
}
