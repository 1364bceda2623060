/*
 * Runs one fragment action chosen by an integer id. Id 0 loads the infinite rotation animation,
 * and 1 requests the device location, or the permission for it, and spins the refresh icon. Id 2
 * stacks the air pollution detail screen for the fragment's place, 4 opens the temperature map or
 * an upgrade popup depending on the subscription type, and 3 and every unlisted id open the shop.
 * invoke handles 0 itself and hands every other id to perform, which branches on the same id
 * again.
 */
package app.airpollution

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import app.location.LocationUtils
import app.events.DensityUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.map.MapsActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import ui.popup.BasePopupActivity

/**
 * action 0 returns the rotation animation. Every other id runs perform and returns Unit.
 */
class WeatherFragmentActions(
    private val fragment: MainFragment,
    private val action: Int
): () -> Any {

    override fun invoke(): Any {
        when(action) {
            0 -> return AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_infinitive)
            else -> {
                // Because perform branches on the id again, a direct call to perform with id 0
                // falls into its else branch and opens the shop.
                perform()
                return Unit
            }
        }
    }

    fun perform() {
        when(action) {
            1 -> {
                val activity = fragment.requireActivity() as MainActivity
                activity.locationHelper()
                // Only one of the two requests is made per tap, but the refresh icon starts
                // rotating in either case, using the animation already held by the fragment.
                if (LocationUtils.hasLocationPermission(activity)) {
                    // Both handlers wrap the same activity and differ only in their boolean flag;
                    // what each flag selects is decided inside LocationResultHandler.
                    activity.locationHelper().requestLocation(activity, LocationResultHandler(activity, false), LocationResultHandler(activity, true))
                } else {
                    activity.locationHelper().requestPermission(activity)
                }
                (fragment.mainInfoBinding.ivRefreshLocation as ImageView).startAnimation(fragment.rotateAnimation)
            }
            2 -> {
                // Adding instead of replacing keeps this fragment under the detail screen.
                // addToBackStack lets Back pop it, and the four animations cover enter, exit, pop
                // enter and pop exit in that order.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(
                        R.id.fragment_container,
                        AirPollutionDetailFragment().apply {
                            arguments = Bundle().apply {
                                // The detail fragment receives only the place id, under the key
                                // "place_key".
                                putString("place_key", fragment.place.id)
                            }
                        }
                    )
                    .addToBackStack(null)
                    .commit()
            }
            3 -> {
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                // The transition call is skipped when the fragment has no activity.
                fragment.activity?.let { DensityUtils.enterFromBottom(it) }
            }
            4 -> {
                // The subscription type is compared by enum ordinal, so reordering its constants
                // changes the branch. Ordinal 0 gets the upgrade popup, 1 gets the map, and any
                // other ordinal does nothing.
                when(fragment.prefs().getSubscriptionType().ordinal) {
                    0 -> {
                        (fragment.activity as MainActivity).showPopupSelection(
                            fragment.requireView(),
                            "Temperature Map",
                            fragment.getString(R.string.popup_select_description_large_widget),
                            fragment.getString(R.string.popup_select_button_negative_upgrade),
                            fragment.getString(R.string.popup_select_button_positive_upgrade),
                            { WeatherFragmentActions(fragment, 3)() }
                        )
                    }
                    1 -> {
                        // 0 означает, что сервисы Google Play доступны
                        when(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.requireActivity())) {
                            0 -> {
                                // The loading dialog is shown only when it exists and is not
                                // already showing, so a repeated tap does not call show twice.
                                val dialog = (fragment.requireActivity() as BasePopupActivity).loadingIndicator.dialog
                                if (dialog != null && dialog.isShowing.not()) {
                                    dialog.show()
                                }
                                fragment.startActivity(Intent(fragment.requireContext(), MapsActivity::class.java).apply {
                                    // The map screen gets the total number of places, a flag
                                    // selecting temperature mode and this page's index in the
                                    // pager.
                                    putExtra("PLACE_COUNT", (fragment.requireActivity() as MainActivity).placeList.size)
                                    putExtra("MAP_TEMPERATURE", true)
                                    putExtra("MAP_TEMPERATURE_PLACE_INDEX", fragment.position)
                                })
                                DensityUtils.enterFromBottom(fragment.requireActivity())
                            }
                            else -> {
                                // Any non-zero availability result, for example when services are
                                // missing or outdated, shows this short toast instead of opening
                                // the map.
                                Toast.makeText(fragment.requireContext(),
                                    "Google Play services is unavailable!",
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // This is the same as id 3.
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                fragment.activity?.let { DensityUtils.enterFromBottom(it) }
            }
        }
    }
}
