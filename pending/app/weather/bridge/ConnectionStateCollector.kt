package app.weather.bridge

import androidx.constraintlayout.widget.ConstraintLayout
import app.state.CurrentWeatherHolder
import app.state.CurrentWeatherState
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogHolder
import network.ConnectionState
import java.util.Objects

class ConnectionStateCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * For kind 0, failure and final states rethrow their error and only values go downstream. The
     * initial state must never arrive here.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val state = value as StoreState) {
                    is StoreFailure -> throw state.error
                    is StoreFinal -> throw state.error
                    is StoreValue -> (target as FlowCollector<Any?>).emit(state.value)
                    is StoreInitial -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            // Keeps only the latest state; earlier ones are overwritten.
            1 -> (target as CurrentWeatherHolder).stateRef.set(value as CurrentWeatherState)
            2 -> handleConnectionState(value as ConnectionState)
            else -> handleConnectionState(value as ConnectionState)
        }
        return
    }

    fun handleConnectionState(state: ConnectionState) {
        when (kind) {
            2 -> {
                Objects.toString(state)
                LogHolder.tree.debug()
                val ordinal = state.ordinal
                // Ordinals 1 and 2 both show the connection notice. Other states leave the screen
                // unchanged.
                if (ordinal == 1 || ordinal == 2) {
                    val activity = target as MainActivity
                    val container = activity.binding.mainContainer
                    val title = activity.getString(R.string.popup_notice_title_connection)
                    val description = activity.getString(R.string.popup_notice_description_connection)
                    // The trailing true is passed the same way on both screens.
                    activity.showNotice(container, title, description, true)
                }
            }
            else -> {
                Objects.toString(state)
                LogHolder.tree.debug()
                val ordinal = state.ordinal
                // Launch continues only when ordinal 0 arrives, after the notice is dismissed.
                // Ordinals 1 and 2 show the notice, and any higher ordinal is ignored.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        val activity = target as SplashActivity
                        val container = activity.binding.b as ConstraintLayout
                        val title = activity.getString(R.string.popup_notice_title_connection)
                        val description = activity.getString(R.string.popup_notice_description_connection)
                        activity.showNotice(container, title, description, true)
                    }
                } else {
                    val activity = target as SplashActivity
                    activity.popupWindowNotice.dismiss()
                    activity.continueLaunch()
                }
            }
        }
    }
}
