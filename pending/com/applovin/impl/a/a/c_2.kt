/*
 * Routes view clicks to one of several handlers chosen by the integer a. Each branch casts the
 * stored object b to the type it expects. The local branches clear a text field, toggle password
 * masking, open a chart screen from the main fragment, or launch the map from the place list, and
 * the rest delegate to other classes. If a and b are paired wrongly, the click fails with a
 * ClassCastException.
 */
package com.applovin.impl.a.a

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import app.airpollution.MainFragment
import app.place.PlaceListFragment
import app.services.LocationPermission
import app.services.PlayServicesHelper
import app.ui.AnimatorHolder
import app.ui.ClearTextDelegate
import app.ui.PasswordToggleDelegate
import ui.popup.BasePopupActivity
import app.util.DependencyModule
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.l_2
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.map.MapsActivity

/**
 * The target and branch selector are fixed at construction and reused for every click.
 */
class c_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (a) {
            0 -> a_2.e(b as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(b as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> MaxNativeAdView.b(b as MaxNativeAd, view)

            3 -> {
                val picker = b as l_2
                picker.b0()
                throw NullPointerException()
            }

            4 -> {
                // clear the text field
                val delegate = b as ClearTextDelegate
                val editText = delegate.editText
                if (editText != null) {
                    val editable = editText.getText()
                    // refreshIconState still runs when getText returns null, as long as the field
                    // exists.
                    if (editable != null) {
                        editable.clear()
                    }
                    delegate.refreshIconState()
                }
            }

            5 -> {
                val tooltip = b as AnimatorHolder
                tooltip.handleClick()
            }

            6 -> {
                // toggle password visibility, keeping the cursor position
                val passwordToggleDelegate = b as PasswordToggleDelegate
                val editText = passwordToggleDelegate.editText
                if (editText != null) {
                    // The selection end is read before the mask is switched so it can be restored
                    // afterwards, and a negative value is not restored.
                    val selectionEnd = editText.getSelectionEnd()
                    // If a PasswordTransformationMethod is present, the text is currently masked,
                    // so it is removed to show plain text; otherwise masking is applied.
                    if (editText.getTransformationMethod() is PasswordTransformationMethod) {
                        editText.setTransformationMethod(null)
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    passwordToggleDelegate.refreshIconState()
                }
            }

            7 -> {
                // open the chart for the current place and hide the chart guiding bubble
                val mainFragment = b as MainFragment
                val mainActivity = mainFragment.j() as MainActivity
                val place = mainFragment.place
                mainActivity.openScreen(DependencyModule.createScreen(place, 0))
                // Storing false keeps the chart bubble from showing again.
                mainFragment.getPrefs().put(false, "should_show_guiding_bubble_for_chart_key")
                // By this point the screen is open and the preference is saved, so a null binding
                // throws only after those effects.
                val binding = mainFragment.guidingBubbleBinding!!
                (binding.root as RelativeLayout).setVisibility(View.GONE)
            }

            else -> {
                // open the map when Google Play services is available
                val placeListFragment = b as PlaceListFragment
                // Only a result of 0 proceeds to the map; any other value shows a short toast
                // instead.
                if (PlayServicesHelper.availability.checkAvailability(placeListFragment.Q(), LocationPermission.permission) == 0) {
                    val loadingHolder = (placeListFragment.Q() as BasePopupActivity).loadingIndicator
                    val dialog = loadingHolder.dialog
                    // The loading dialog is shown only if it exists and is not already visible, so
                    // repeated clicks do not show it again.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog!!.show()
                    }
                    val intent = Intent(placeListFragment.S(), MapsActivity::class.java)
                    // The map screen receives the current number of places and a false temperature
                    // flag.
                    intent.putExtra("PLACE_COUNT", placeListFragment.places.size)
                    intent.putExtra("MAP_TEMPERATURE", false)
                    placeListFragment.X(intent)
                } else {
                    Toast.makeText(placeListFragment.S(), "Google Play services is unavailable!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
