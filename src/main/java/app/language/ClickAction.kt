/*
 * Maps an integer code to one settings-screen action, which runs when the instance is invoked as a
 * click listener. Codes 0 to 9 open the shop, documents or the language screen, slide the
 * widget-location panel in or out, go back, or show the rating dialog. Code 4 binds the rating
 * dialog's buttons to new ClickAction instances with codes 10 to 16. Those share the fragment's
 * starRating: star taps set it and redraw the stars, and OK reads it to decide where to send the
 * user. The instance holds only the fragment and the code, and all mutable state lives on the
 * fragment.
 */
package app.language

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.airpollution.AnimationIndexListener
import app.events.setOnClick
import app.settings.SettingsPresenter
import app.weather.bridge.CallbackDispatcher
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import kotlin.jvm.internal.Lambda

/** Click handler for the settings screen; [type] selects which action runs. */
class ClickAction(
    val fragment: SettingFragment,
    val type: Int
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Lets the instance be passed wherever a () -> Unit click callback is expected, such as
     * setOnClick, and simply forwards to perform.
     */
    override fun invoke() {
        perform()
    }

    fun perform() {
        when (type) {
            // Codes 0 and 9 run the same hide routine, so two different controls can close the
            // widget-location panel.
            0 -> fragment.hideWidgetLocationPanel()
            1 -> {
                // Codes 1 and 3 both open ShopActivity. The slide-up enter animation is applied
                // right after startActivity, which is when overridePendingTransition takes effect.
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                fragment.activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
            // Pops the parent manager's back stack. This undoes the latest back-stack entry, such
            // as the language screen added by code 7.
            2 -> fragment.parentFragmentManager.popBackStack()
            3 -> {
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                fragment.activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
            4 -> {
                (fragment.rateBinding!!.root as ConstraintLayout).visibility = View.VISIBLE
                (fragment.rateBinding!!.btRateOk as LinearLayout).setOnClick(ClickAction(fragment, 10))
                (fragment.rateBinding!!.btRateCancel as LinearLayout).setOnClick(ClickAction(fragment, 11))
                (fragment.rateBinding!!.ivStar1 as ImageView).setOnClick(ClickAction(fragment, 12))
                (fragment.rateBinding!!.ivStar2 as ImageView).setOnClick(ClickAction(fragment, 13))
                (fragment.rateBinding!!.ivStar3 as ImageView).setOnClick(ClickAction(fragment, 14))
                (fragment.rateBinding!!.ivStar4 as ImageView).setOnClick(ClickAction(fragment, 15))
                (fragment.rateBinding!!.ivStar5 as ImageView).setOnClick(ClickAction(fragment, 16))
            }
            // Codes 5 and 6 open a fixed document address with ACTION_VIEW, leaving it to whatever
            // app handles that address.
            5 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_1")))
            6 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID_2")))
            // Adds LanguageFragment on top of fragment_container with slide animations for both
            // push and pop, and records it on the back stack so Back removes it.
            7 -> fragment.mainActivity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                add(R.id.fragment_container, LanguageFragment())
                addToBackStack(null)
            }.commit()
            8 -> {
                // Cleared before refilling from MainActivity.placeList, so reopening the panel does
                // not duplicate entries.
                fragment.items.clear()
                fragment.items.addAll((fragment.activity as MainActivity).placeList)
                // The adapter gets a CallbackDispatcher with code 6 bound to this fragment, so
                // taps on a place row are routed back through the fragment.
                fragment.widgetPlaceAdapter = SettingsPresenter(fragment.items, CallbackDispatcher(fragment, 6))
                val layoutManager = LinearLayoutManager(fragment.requireContext())
                fragment.settingBinding!!.rvWidgetPlace.layoutManager = layoutManager
                fragment.settingBinding!!.rvWidgetPlace.adapter = fragment.widgetPlaceAdapter
                // The panel is moved down by its own height before it is shown, then animated to 0
                // over 300 ms. For example, a 600 px panel starts at translationY 600 and slides
                // up into place.
                fragment.settingBinding!!.clWidgetLocation.translationY = fragment.settingBinding!!.clWidgetLocation.height.toFloat()
                fragment.settingBinding!!.clWidgetLocation.visibility = View.VISIBLE
                fragment.settingBinding!!.clWidgetLocation.animate().translationY(0f).setDuration(300).setListener(AnimationIndexListener(3))
            }
            9 -> fragment.hideWidgetLocationPanel()
            10 -> {
                // Hides the settings rate button and the dialog, then stores true under
                // is_rate_key before deciding where to send the user.
                fragment.settingBinding!!.btRate.visibility = View.GONE
                (fragment.rateBinding!!.root as ConstraintLayout).visibility = View.GONE
                fragment.preferences().put(true, "is_rate_key")
                // High ratings go to the store listing, low ones only get a thank-you
                if (fragment.starRating >= 4) {
                    val appPackageName: String? = fragment.activity?.packageName
                    try {
                        // The market scheme needs a store app to be installed. If none can handle
                        // it, startActivity throws and the catch shows a toast instead.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        Toast.makeText(fragment.context, "Impossible to find an application for the market", Toast.LENGTH_LONG).show()
                    }
                } else Toast.makeText(fragment.mainActivity, "Thank you. We will improve the app lately.", Toast.LENGTH_LONG).show()
            }
            // Cancel only hides the dialog. Nothing is stored, and starRating keeps whatever value
            // the stars last set.
            11 -> (fragment.rateBinding!!.root as ConstraintLayout).visibility = View.GONE
            12 -> {
                fragment.starRating = 1
                fragment.resetStars()
                (fragment.rateBinding!!.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square)
            }
            13 -> {
                fragment.starRating = 2
                fragment.resetStars()
                (fragment.rateBinding!!.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar2 as ImageView).setImageResource(R.drawable.ic_star_square)
            }
            14 -> {
                fragment.starRating = 3
                fragment.resetStars()
                (fragment.rateBinding!!.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar2 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar3 as ImageView).setImageResource(R.drawable.ic_star_square)
            }
            // In codes 12–15, starRating becomes the star count and the first N stars are filled
            // after resetStars clears them. For example, code 14 gives 3 filled stars and 2 empty.
            15 -> {
                fragment.starRating = 4
                fragment.resetStars()
                (fragment.rateBinding!!.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar2 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar3 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar4 as ImageView).setImageResource(R.drawable.ic_star_square)
            }
            else -> {
                // The else branch also catches code 16. Every code not matched above sets five
                // stars, and resetStars is skipped here because all five stars are then filled
                // anyway.
                fragment.starRating = 5
                (fragment.rateBinding!!.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar2 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar3 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar4 as ImageView).setImageResource(R.drawable.ic_star_square)
                (fragment.rateBinding!!.ivStar5 as ImageView).setImageResource(R.drawable.ic_star_square)
            }
        }
    }
}
