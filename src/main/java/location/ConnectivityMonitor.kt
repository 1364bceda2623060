package location

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import network.ConnectionState
import network.ConnectivityCallback

/**
 * Watches the device's default network. [connectionState] is cold: each collector gets the state
 * at once, then every change, until it stops collecting, when the callback is unregistered.
 */
class ConnectivityMonitor(context: Context) {

    @JvmField
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The state now: Disconnected without a default network, else by its capabilities. */
    fun currentState(): ConnectionState {
        val network = connectivityManager.activeNetwork ?: return ConnectionState.Disconnected
        return ConnectionState.of(connectivityManager.getNetworkCapabilities(network))
    }

    val connectionState: Flow<ConnectionState> = callbackFlow {
        val callback = ConnectivityCallback(connectivityManager, this)
        trySend(currentState())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
