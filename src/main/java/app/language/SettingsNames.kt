package app.language

import android.view.View
import app.model.AdsState
import binding.HomeBinding
import binding.RateBinding
import app.weather.db.PreferenceStore
import com.ralretra.weathersunnypro.ui.main.MainActivity
import settings.UserMode
import ui.popup.BaseFragment

// The names the settings and language screens give to the classes and members they use.

/** The settings' bindings as ClickAction and CallbackDispatcher read them. */
val SettingFragment.binding: HomeBinding?
    get() = _binding

val SettingFragment.rateBinding: RateBinding?
    get() = _rateBinding

fun BaseFragment.appPreferences(): PreferenceStore = preferenceStore

val BaseFragment.preferences: PreferenceStore
    get() = preferenceStore

/** Show (ordinal 0) for a free user, Hidden (1) once the purchase check stored premium. */
fun PreferenceStore.purchaseState(): AdsState =
    if (getMode() == UserMode.Premium) AdsState.Hidden else AdsState.Show

fun PreferenceStore.widgetSize(): AdsState = purchaseState()

fun MainActivity.showPopupSelection(
    parent: View,
    title: String,
    description: String,
    negativeButtonLabel: String,
    positiveButtonLabel: String,
    onPositiveClick: () -> Unit
) = showPopupSelection(parent, title, description, negativeButtonLabel, positiveButtonLabel, onPositiveClick)

fun MainActivity.showPopupNotice(parent: View, title: String, description: String) =
    showPopupNotice(parent, title, description, false, null)
