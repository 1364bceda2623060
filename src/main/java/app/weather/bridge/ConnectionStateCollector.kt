/*
 * Turns each emitted ConnectionState into UI on an activity, with handleConnectionState choosing
 * the screen by kind. Kind 2 targets a MainActivity that shows a connection notice for ordinals 1
 * and 2. Any other kind targets a SplashActivity, which shows the same notice for those ordinals
 * and, for ordinal 0, dismisses the notice and continues the launch. Other ordinals are only
 * logged.
 */
package app.weather.bridge

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import network.ConnectionState
import java.util.Objects

class ConnectionStateCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Both branches make the same call, since the kind test inside handleConnectionState
            // does the choosing; a value that is not a ConnectionState fails the cast.
            2 -> handleConnectionState(value as ConnectionState)
            else -> handleConnectionState(value as ConnectionState)
        }
        return
    }

    fun handleConnectionState(state: ConnectionState) {
        when (kind) {
            2 -> {
                Timber.d(Objects.toString(state))
                val ordinal = state.ordinal
                if (ordinal == 1 || ordinal == 2) {
                    val activity = target as MainActivity
                    val container = activity.binding.mainContainer
                    val title = activity.getString(R.string.popup_notice_title_connection)
                    val description = activity.getString(R.string.popup_notice_description_connection)
                    activity.showPopupNotice(container, title, description, true)
                }
            }
            else -> {
                Timber.d(Objects.toString(state))
                val ordinal = state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        val activity = target as SplashActivity
                        val container = activity.binding.splashContainer
                        val title = activity.getString(R.string.popup_notice_title_connection)
                        val description = activity.getString(R.string.popup_notice_description_connection)
                        activity.showPopupNotice(container, title, description, true)
                    }
                } else {
                    val activity = target as SplashActivity
                    // Dismissing first clears any notice left from an earlier state before the
                    // launch goes on.
                    activity.popupWindowNotice.dismiss()
                    activity.continueLaunch()
                }
            }
        }
    }
}
