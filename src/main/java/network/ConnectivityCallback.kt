package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.SendChannel

/**
 * The default-network callback behind ConnectivityMonitor's flow: sends the state of each change
 * of the default network to the flow's channel.
 */
class ConnectivityCallback(
    private val connectivityManager: ConnectivityManager,
    private val channel: SendChannel<ConnectionState>,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        channel.trySend(ConnectionState.of(connectivityManager.getNetworkCapabilities(network)))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        channel.trySend(ConnectionState.of(networkCapabilities))
    }

    override fun onLost(network: Network) {
        channel.trySend(ConnectionState.Disconnected)
    }

    override fun onUnavailable() {
        channel.trySend(ConnectionState.Disconnected)
    }
}
