package app.airpollution

import app.connectivity.ConnectionStateProducer
import app.weather.bridge.ConnectionStateCollector
import com.ralretra.weathersunnypro.ui.main.MainActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import ta.a0_2
import wa.c_2

// Collects the activity's connection state flow, if the activity has one.
suspend fun MainActivity.collectConnectionState() {
    // With no connection state the function returns at once; otherwise it suspends until the
    // collection ends.
    connectionState?.let { state ->
        a0_2.i(a0_2.i(c_2(ConnectionStateProducer(state, null), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)))
            .collect(ConnectionStateCollector(this, 2))
    }
}
