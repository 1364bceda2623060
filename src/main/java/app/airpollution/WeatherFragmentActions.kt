package app.airpollution

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.location.LocationUtils
import app.events.DensityUtils
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity

/**
 * mId 0 returns the rotation animation. Every other id runs perform and returns Unit.
 */
class WeatherFragmentActions(
    private val mDetailsFragment: MainFragment,
    private val mId: Int
): () -> Any {

    override fun invoke(): Any {
        when(mId) {
            0 -> return AnimationUtils.loadAnimation(mDetailsFragment.requireContext(), R.anim.rotate_infinitive)
            else -> {
                perform()
                return Unit
            }
        }
    }

    fun perform() {
        when(mId) {
            1 -> {
                val activity = mDetailsFragment.requireActivity() as MainActivity
                activity.locationHelper()
                // Without permission only the request is made. The refresh icon starts rotating in
                // both cases.
                if (LocationUtils.hasLocationPermission(activity)) {
                    activity.locationHelper().requestLocation(activity, LocationResultHandler(activity, false), LocationResultHandler(activity, true))
                } else {
                    activity.locationHelper().requestPermission(activity)
                }
                (mDetailsFragment.mainInfoBinding.b as ImageView).startAnimation(mDetailsFragment.rotateAnimation)
            }
            2 -> {
                // add keeps the weather fragment underneath instead of replacing it. The back
                // stack entry lets back remove the detail fragment with the reverse animations.
                mDetailsFragment.requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(
                        R.id.fragment_container,
                        AirPollutionDetailFragment().apply {
                            arguments = Bundle().apply {
                                // The detail fragment receives only the place id, under
                                // "place_key".
                                putString("place_key", mDetailsFragment.place.id)
                            }
                        }
                    )
                    .addToBackStack(null)
                    .commit()
            }
            3 -> {
                mDetailsFragment.startActivity(Intent(mDetailsFragment.activity, ShopActivity::class.java))
                mDetailsFragment.activity?.let { DensityUtils.enterFromBottom(it) }
            }
            4 -> {
                // The temperature map (upgrade popup for free users, MapsActivity with PLACE_COUNT,
                // MAP_TEMPERATURE and MAP_TEMPERATURE_PLACE_INDEX for premium) waits for ui.map
                // and ui.shop.
            }
            else -> {
                // Ids other than 0 to 4 open the shop, the same as id 3.
                mDetailsFragment.startActivity(Intent(mDetailsFragment.activity, ShopActivity::class.java))
                mDetailsFragment.activity?.let { DensityUtils.enterFromBottom(it) }
            }
        }
    }
}
