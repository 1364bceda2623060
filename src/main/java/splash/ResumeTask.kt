package splash

import app.weather.bridge.ConnectionStateCollector
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs at each resume of SplashActivity: follows the connection state, so that the launch goes on
 * once the device is online and the connection notice shows while it is not.
 */
class ResumeTask(private val activity: SplashActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.locationHelper?.connectionState?.collect(ConnectionStateCollector(activity, 3))
    }
}
