/*
 * Performs one no-argument click action for the place list fragment, picked by the kind fixed at
 * construction. The unit branches (0 to 3 and 10 to 12) write the choice through fragment.prefs,
 * post an EventBus event, make one check mark in menuBinding visible and its siblings invisible,
 * and dismiss popupWindow. Other kinds show that popup, call onBackPressed, clear focus and hide
 * the keyboard, clear the search, swap which of rvPlaces and rvPlacesEdit is shown, or open
 * ShopActivity. binding and menuBinding are read with !!, so they must be non-null when a branch
 * that uses them runs.
 */
package app.place

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.shop.ShopActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import settings.WindSpeedUnit
import event.PressureUnitChangedEvent
import app.events.TemperatureUnitChangedEvent
import event.WindUnitChangedEvent

// One click action of the place list screen, chosen by kind.
class SettingsMenuLambda(
    val fragment: PlaceListFragment,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Because kind never changes, a given instance always runs the same branch.
     */
    override fun invoke() {
        when (kind) {
            // Kinds 0, 1 and 12 are the wind speed choices, and each leaves exactly one of
            // ivCheckKmh, ivCheckMs and ivCheckMph VISIBLE.
            0 -> {
                fragment.prefs.setWindSpeedUnit(WindSpeedUnit.Mps)
                // The unit is handed to prefs before the event is posted, so handlers are notified
                // only after setWindSpeedUnit has returned.
                EventBus.getDefault().post(WindUnitChangedEvent())
                fragment.menuBinding!!.ivCheckKmh.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckMs.visibility = View.VISIBLE
                fragment.menuBinding!!.ivCheckMph.visibility = View.INVISIBLE
                // Each unit branch closes the popup once its check marks are set, and kind 4 is
                // the branch that shows it.
                fragment.popupWindow.dismiss()
            }
            1 -> {
                fragment.prefs.setWindSpeedUnit(WindSpeedUnit.Mph)
                EventBus.getDefault().post(WindUnitChangedEvent())
                fragment.menuBinding!!.ivCheckKmh.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckMs.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckMph.visibility = View.VISIBLE
                fragment.popupWindow.dismiss()
            }
            2 -> {
                // Kinds 2 and 3 store is_hpa_key as true and false, and ivCheckHpa is visible
                // exactly when the stored flag is true.
                fragment.prefs.put(true, "is_hpa_key")
                EventBus.getDefault().post(PressureUnitChangedEvent())
                fragment.menuBinding!!.ivCheckHpa.visibility = View.VISIBLE
                fragment.menuBinding!!.ivCheckMmhg.visibility = View.INVISIBLE
                fragment.popupWindow.dismiss()
            }
            3 -> {
                fragment.prefs.put(false, "is_hpa_key")
                EventBus.getDefault().post(PressureUnitChangedEvent())
                fragment.menuBinding!!.ivCheckHpa.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckMmhg.visibility = View.VISIBLE
                fragment.popupWindow.dismiss()
            }
            4 -> {
                // Anchors the menu as a drop-down below btMenu, offset 0 pixels horizontally and
                // 50 pixels down.
                fragment.popupWindow.showAsDropDown(fragment.binding!!.btMenu as ImageView, 0, 50)
            }
            5 -> {
                (fragment.activity as MainActivity).onBackPressed()
            }
            // Clearing focus and hiding the keyboard are separate steps, because
            // hideSoftInputFromWindow needs the field's window token; flags 0 asks for no special
            // hide behaviour.
            6 -> {
                (fragment.binding!!.etSearch as EditText).clearFocus()
                val etSearch: View = fragment.binding!!.etSearch as EditText
                val inputMethodManager =
                    etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager!!.hideSoftInputFromWindow(etSearch.windowToken, 0)
            }
            7 -> {
                fragment.clearSearch()
            }
            // Kind 8 leaves the editing layout: rvPlaces is shown and its adapter rebinds every
            // row, the current order is saved, and the search box, btMenu and btBack return.
            8 -> {
                (fragment.binding!!.rvPlaces as RecyclerView).visibility = View.VISIBLE
                fragment.placeWithWeatherAdapter.notifyDataSetChanged()
                val viewModel = fragment.placeViewModel
                val places = fragment.placesWithWeather
                // Ids follow placesWithWeather order, so places A, B, C reordered to C, A, B give
                // the list C.id, A.id, B.id.
                val placeIds = places.mapTo(ArrayList<String>(places.size)) { it.place.id }
                // The save is launched in viewModel.scope and not awaited, so the view changes
                // below go ahead without waiting for it. savePlaceOrderCoroutine later launches
                // onPlaceOrderSaved on Dispatchers.Main.
                viewModel.scope.launch { savePlaceOrderCoroutine(viewModel, placeIds) }
                (fragment.binding!!.rvSearchResult as RecyclerView).visibility = View.GONE
                (fragment.binding!!.btMenu as ImageView).visibility = View.VISIBLE
                (fragment.binding!!.rvPlacesEdit as RecyclerView).visibility = View.INVISIBLE
                (fragment.binding!!.btDone as TextView).visibility = View.INVISIBLE
                (fragment.binding!!.btBack as ImageView).visibility = View.VISIBLE
                (fragment.binding!!.lnSearchBox as ConstraintLayout).visibility = View.VISIBLE
            }
            // This branch hides most of what kind 8 shows and shows what it hides; both hide l.
            9 -> {
                (fragment.binding!!.rvPlaces as RecyclerView).visibility = View.GONE
                (fragment.binding!!.rvSearchResult as RecyclerView).visibility = View.GONE
                (fragment.binding!!.btMenu as ImageView).visibility = View.INVISIBLE
                (fragment.binding!!.rvPlacesEdit as RecyclerView).visibility = View.VISIBLE
                (fragment.binding!!.btDone as TextView).visibility = View.VISIBLE
                // performClick on btCancelSearch below runs that button's click listener as a tap
                // would, and the search box is hidden after it.
                fragment.popupWindow.dismiss()
                (fragment.binding!!.btBack as ImageView).visibility = View.GONE
                (fragment.binding!!.btCancelSearch as TextView).performClick()
                (fragment.binding!!.lnSearchBox as ConstraintLayout).visibility = View.GONE
            }
            // Kinds 10 and 11 store is_celsius_key as true and false. Unlike the wind and pressure
            // branches, they also call widgetUtil.updateWidgets after dismissing the popup.
            10 -> {
                fragment.prefs.put(true, "is_celsius_key")
                EventBus.getDefault().post(TemperatureUnitChangedEvent())
                fragment.menuBinding!!.ivCheckCelsius.visibility = View.VISIBLE
                fragment.menuBinding!!.ivCheckFahrenheit.visibility = View.INVISIBLE
                fragment.popupWindow.dismiss()
                fragment.widgetUtil.updateWidgets()
            }
            11 -> {
                fragment.prefs.put(false, "is_celsius_key")
                EventBus.getDefault().post(TemperatureUnitChangedEvent())
                fragment.menuBinding!!.ivCheckCelsius.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckFahrenheit.visibility = View.VISIBLE
                fragment.popupWindow.dismiss()
                fragment.widgetUtil.updateWidgets()
            }
            12 -> {
                fragment.prefs.setWindSpeedUnit(WindSpeedUnit.Kmph)
                EventBus.getDefault().post(WindUnitChangedEvent())
                fragment.menuBinding!!.ivCheckKmh.visibility = View.VISIBLE
                fragment.menuBinding!!.ivCheckMs.visibility = View.INVISIBLE
                fragment.menuBinding!!.ivCheckMph.visibility = View.INVISIBLE
                fragment.popupWindow.dismiss()
            }
            else -> {
                // Any kind above 12 or below 0 opens the shop; the follow-up call runs only while
                // an activity is attached.
                fragment.startActivity(Intent(fragment.activity, ShopActivity::class.java))
                // overridePendingTransition applies bottom_up to the entering ShopActivity and
                // nothing to the screen being left.
                fragment.activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
    }
}
