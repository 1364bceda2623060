package location

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppProcess
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {
    @get:Rule
    val process = AppProcess()

    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun capabilities(vararg capabilities: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { caps ->
            capabilities.forEach { shadowOf(caps).addCapability(it) }
        }

    @Test
    fun followsTheDefaultNetwork() = runBlocking {
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED))
        val monitor = ConnectivityMonitor(app)
        assertEquals(ConnectionState.Connected, monitor.currentState())

        val seen = mutableListOf<ConnectionState>()
        val job = launch(Dispatchers.Unconfined) { monitor.connectionState.collect { seen += it } }
        val callback = shadowOf(cm).networkCallbacks.single()
        callback.onLost(network)
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        job.cancel()
        job.join()

        assertEquals(listOf(ConnectionState.Connected, ConnectionState.Disconnected, ConnectionState.Limited, ConnectionState.Connected, ConnectionState.Limited), seen)
        assertEquals(listOf(0, 1, 2, 0, 2), seen.map { it.ordinal })
        // Closing the flow unregisters the callback.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun noInternetIsDisconnected() {
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities())
        assertEquals(ConnectionState.Disconnected, ConnectivityMonitor(app).currentState())
    }
}
