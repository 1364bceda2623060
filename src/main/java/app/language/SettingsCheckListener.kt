/*
 * Reacts to settings switches by an action code: 0 handles the large-widget switch, 1 the
 * transparent-widget switch, and other codes do nothing. Both cases cast target to
 * SettingFragment. The transparent case and the large case with widgetSize ordinal 1 store
 * isChecked under a preference key, then call updateWidgets. With ordinal 0 the large switch is
 * forced off and an upgrade popup is shown instead, whose positive button runs ClickAction with
 * code 1.
 */
package app.language

import android.widget.CompoundButton

import com.ralretra.weathersunnypro.ui.main.MainActivity

class SettingsCheckListener(
    private val target: Any,
    private val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        when (action) {
            0 -> {
                val settingsFragment = target as SettingFragment
                // Ordinals other than 0 and 1 match no branch, so nothing is stored or shown.
                when (settingsFragment.preferences.widgetSize().ordinal) {
                    0 -> {
                        // Turns the switch back off, so it stays unchecked while the size ordinal
                        // is 0.
                        settingsFragment.settingBinding!!.btSwitchLargeWidget.isChecked = false
                        (settingsFragment.activity as MainActivity).showPopupSelection(
                            parent = settingsFragment.requireView(),
                            title = settingsFragment.getString(com.ralretra.weathersunnypro.R.string.popup_select_title_large_widget),
                            description = settingsFragment.getString(com.ralretra.weathersunnypro.R.string.popup_select_description_large_widget),
                            negativeButtonLabel = settingsFragment.getString(com.ralretra.weathersunnypro.R.string.popup_select_button_negative_upgrade),
                            positiveButtonLabel = settingsFragment.getString(com.ralretra.weathersunnypro.R.string.popup_select_button_positive_upgrade),
                            onPositiveClick = ClickAction(settingsFragment, 1)
                        )
                    }
                    1 -> {
                        // The value is saved before the refresh runs, so the widgets are refreshed
                        // after the new value is stored.
                        settingsFragment.preferences.putValue(isChecked, WIDGET_ENABLE_LARGE_WIDGET_KEY)
                        settingsFragment.widgetUtil.updateWidgets()
                    }
                }
            }

            1 -> {
                val settingsFragment = target as SettingFragment
                settingsFragment.preferences.putValue(isChecked, WIDGET_ENABLE_TRANSPARENT_WIDGET_KEY)
                settingsFragment.widgetUtil.updateWidgets()
            }

            else -> {
            }
        }
    }

    companion object {
        private const val WIDGET_ENABLE_LARGE_WIDGET_KEY = "widget_enable_large_widget_key"
        private const val WIDGET_ENABLE_TRANSPARENT_WIDGET_KEY = "widget_enable_transparent_widget_key"
    }
}
