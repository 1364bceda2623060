package app.airpollution

import app.weather.bridge.ConnectionStateCollector
import com.ralretra.weathersunnypro.ui.main.MainActivity

// Collects the activity's connection state flow, if the activity has one.
suspend fun MainActivity.collectConnectionState() {
    // With no connection state the function returns at once; otherwise it suspends until the
    // collection ends.
    connectionState?.let { state ->
        // The monitor's flow is the callback flow of network states, without repeats.
        state.collect(ConnectionStateCollector(this, 2))
    }
}
