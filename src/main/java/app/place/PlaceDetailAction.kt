/*
 * Wraps one of three place-detail actions as a no-argument function that can be passed wherever a
 * () -> Unit is expected; invoke forwards to perform, which dispatches on kind. The shop action
 * also serves as the upgrade button of the place-limit popups built here and in the fragment's
 * addPlaceOrUpgrade. The add and back paths read fragment.startFromMap to pick the host activity
 * type and cast to it, so the fragment must be attached to a host of the matching type.
 */
package app.place

import android.content.Intent

import androidx.fragment.app.FragmentContainerView

import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.map.MapsActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity

import kotlin.jvm.internal.Lambda


/**
 * Action of the place detail screen: [kind] 0 opens the shop, 1 adds the place
 * or asks for an upgrade, any other value goes back.
 */
class PlaceDetailAction(val fragment: PlaceDetailFragment, val kind: Int) : Lambda<Unit>(0),
    () -> Unit {
    /**
     * Starts the shop screen, then calls overridePendingTransition only while the fragment is still
     * attached; after detaching, activity is null and that call is skipped.
     */
    private fun openShop() {
        fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
        val activity = fragment.activity
        if (activity != null) {
            activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        return
    }

    /**
     * From the map, the mode ordinal picks the cap on activity.selectedCount: ordinal 0 caps at 2
     * with an upgrade popup whose button reopens this class as kind 0, and ordinal 1 caps at 15
     * with a notice only. E.g., ordinal 0 with 2 selected shows the popup, while 1 selected calls
     * showPlaceLimit. Other ordinals do nothing. Outside the map, the fragment runs its own
     * favorites check.
     */
    private fun addPlaceOrShowLimit() {
        if (fragment.startFromMap) {
            val activity = fragment.activity as MapsActivity
            when (activity.appSharedPreferences.getMode().ordinal) {
                0 -> {
                    if (activity.selectedCount >= 2) {
                        val binding = activity.binding
                        activity.showPopupSelection(
                            binding.map as FragmentContainerView,
                            activity.getString(R.string.popup_select_title_place_limit),
                            activity.getString(R.string.popup_select_description_place_limit),
                            activity.getString(R.string.popup_select_button_negative_upgrade),
                            activity.getString(R.string.popup_select_button_positive_upgrade),
                            PlaceDetailAction(fragment, 0)
                        )
                    } else {
                        activity.showPlaceLimit()
                    }
                }

                1 -> {
                    if (activity.selectedCount >= 15) {
                        val binding = activity.binding
                        activity.showPopupNotice(
                            binding.map as FragmentContainerView,
                            activity.getString(R.string.popup_select_title_place_limit),
                            activity.getString(R.string.popup_select_description_place_limit_premium)
                        )
                    } else {
                        activity.showPlaceLimit()
                    }
                }
            }
        } else {
            fragment.addPlaceOrUpgrade()
        }
        return
    }

    /**
     * The cast follows startFromMap, so a host that does not match the flag throws
     * ClassCastException.
     */
    private fun goBack() {
        if (fragment.startFromMap) {
            val activity = fragment.activity as MapsActivity
            activity.onBackPressed()
        } else {
            val mainActivity = fragment.activity as MainActivity
            mainActivity.onBackPressed()
        }
        return
    }

    override fun invoke() {
        perform()
    }

    /**
     * Kinds 0 and 1 are matched exactly; any other value, such as the 2 used by the fragment, goes
     * back.
     */
    fun perform() {
        when (kind)
        {
            0 -> openShop()
            1 -> addPlaceOrShowLimit()
            else -> goBack()
        }
    }

}
