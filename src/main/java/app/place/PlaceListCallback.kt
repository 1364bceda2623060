/*
 * Serves as the single callback type of the place list screen, picking its job by kind: 0 writes a
 * location name into the first row of both adapters, 1 syncs the saved places, 2 asks before
 * deleting a place, 3 opens a searched city under a per-period search limit, and any other kind
 * shows search results. showList keeps fragment.placeList in step with each incoming list,
 * observes newly seen places through the fragment and refreshes the adapters. invoke receives an
 * untyped value and casts it by kind, so a value of the wrong type throws ClassCastException.
 */
package app.place

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.ralretra.weathersunnypro.databinding.FragmentPlaceListBinding
import app.events.DensityUtils
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.WorldCity
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather

import java.util.ArrayList

import screens.Screens

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch
import app.place.PlaceListFragment.Companion.observePlace
import ui.popup.getSettings

class PlaceListCallback(val fragment: PlaceListFragment, val kind: Int) :
    Lambda<Unit>(1),
    (Any?) -> Unit {
    /**
     * Kind 1 replaces fragment.placeList; every other kind replaces fragment.searchResults.
     */
    fun showList(list: ArrayList<*>) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val places = list as ArrayList<Place>
                val currentPlaces = fragment.placeList

                // place with search result in the first place
                if (fragment.pendingSearch) {
                    // Only the place with this id gets the name observer and the location update;
                    // first throws NoSuchElementException if no place has it.
                    val locationId = "012345"
                    // Cleared first, so the next list goes through the add/remove comparison
                    // instead.
                    fragment.pendingSearch = false

                    // Every place in this list is observed, not just the ones that differ.
                    for (place in places) {
                        observePlace(place)
                        if (place.id == locationId) {
                            val viewModel = fragment.placeViewModel
                            // Location name updates go to a kind 0 callback, which refreshes row
                            // 0.
                            viewModel.citiesLiveData.observe(
                                fragment.viewLifecycleOwner,
                                Observer(PlaceListCallback(fragment, 0))
                            )
                        }
                    }

                    val locationPlace = places.first { it.id == locationId }
                    val viewModel = fragment.placeViewModel
                    // Launched on the view model's scope with the location place's coordinates.
                    viewModel.scope.launch(
                        block = UpdateLocationPlaceCoroutine(viewModel, locationPlace.lat, locationPlace.lng, null)
                    )
                } else {
                    // E.g., current [A, B] and new [A, B, C]: grouping by id leaves only C, which
                    // is observed. Only the first id-unique place is observed, so two places added
                    // at once observe just one.
                    if (places.size > currentPlaces.size) {
                        // places that are in only one of the two lists, the new list's first
                        val added = (places + currentPlaces)
                            .groupBy { it.id }
                            .filter { it.value.size == 1 }
                            .flatMap { it.value }
                        observePlace(added.first())
                    }
                    // On shrink, the list is replaced and the method returns before the adapter
                    // notifications below.
                    if (places.size < currentPlaces.size) {
                        (currentPlaces + places)
                            .groupBy { it.id }
                            .filter { it.value.size == 1 }
                            .flatMap { it.value }
                        currentPlaces.clear()
                        currentPlaces.addAll(places)
                        return
                    }
                }
                // Cleared and refilled in place rather than reassigned, so anything holding
                // fragment.placeList sees the new contents.
                currentPlaces.clear()
                currentPlaces.addAll(places)

                fragment.placeWithWeatherAdapter.notifyDataSetChanged()

                fragment.placeEditableAdapter.notifyDataSetChanged()
            }

            else -> {
                fragment.searchResults.clear()
                @Suppress("UNCHECKED_CAST")
                fragment.searchResults.addAll(list as List<WorldCity>)
                fragment.searchResultAdapter.notifyDataSetChanged()
                val searchResultAdapter = fragment.searchResultAdapter
                val searchBinding: FragmentPlaceListBinding = fragment.binding!!
                // The adapter gets the current search text along with the new results.
                searchResultAdapter.query = (searchBinding.etSearch as EditText).text.toString()
                // The layout is shown only when there are no results.
                if (list.isEmpty()) {
                    (fragment.binding!!.viewNoResult as ConstraintLayout).visibility = View.VISIBLE
                } else {
                    (fragment.binding!!.viewNoResult as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }

    private fun observePlace(place: Place) {
        fragment.observePlace(place)
    }

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // item must be a non-null String; null throws at the !!.
                val name = item as String?
                val placeWithWeatherAdapter = fragment.placeWithWeatherAdapter
                placeWithWeatherAdapter.locationName = name!!
                // Row 0 of both adapters is updated, since the location name belongs to that row.
                placeWithWeatherAdapter.notifyItemChanged(0)
                val placeEditableAdapter = fragment.placeEditableAdapter
                placeEditableAdapter.locationName = name
                placeEditableAdapter.notifyItemChanged(0)
            }

            // Must be an ArrayList here, while the default branch copies any List into one first.
            1 -> showList(item as ArrayList<*>)

            2 -> {
                val place = item as PlaceWithWeather
                val mainActivity = fragment.requireActivity() as MainActivity
                val view = fragment.requireView()
                // E.g., the delete title, a space, the place name and a question mark.
                val title = fragment.getString(R.string.popup_select_title_delete_place) + " " + place.place.name + "?"
                val description = fragment.getString(R.string.popup_select_description_delete_place)
                val negativeBtnText = fragment.getString(R.string.popup_select_button_negative_delete_place)
                val positiveBtnText = fragment.getString(R.string.popup_select_button_positive_delete_place)
                // Confirming runs fragment.deletePlace for this place.
                mainActivity.showPopupSelection(
                    view,
                    title,
                    description,
                    negativeBtnText,
                    positiveBtnText,
                    { fragment.deletePlace(place) }
                )
            }

            3 -> {
                val city = item as WorldCity
                (fragment.binding!!.btCancelSearch as TextView).performClick()
                // Ordinal 0 keeps a period key and a count in settings: a new key resets the count
                // to 1 and opens the city, and within the same key counts below 5 are incremented
                // and open. E.g., the fifth open saves 5, and the sixth attempt reads 5 and gets
                // the upgrade popup. Ordinal 1 opens without a limit; other ordinals do nothing.
                when (fragment.getSettings().getMode().ordinal) {
                    0 -> {
                        // free users get a limited number of searches per period
                        val lastSearchDay = fragment.getSettings().preferences.getString("search_limitation_time_key", "")
                        // A missing or different stored key starts a new period, with the key
                        // built by DensityUtils.dateKey from the current time.
                        if ((lastSearchDay ?: "") != DensityUtils.dateKey(System.currentTimeMillis().toString(), false)) {
                            fragment.getSettings().save(
                                DensityUtils.dateKey(System.currentTimeMillis().toString(), false),
                                "search_limitation_time_key"
                            )
                            fragment.getSettings().save(1, "search_limitation_count_key")
                            val mainActivity = fragment.activity as MainActivity
                            mainActivity.addFragment(Screens.placeDetail(false))
                            fragment.placeViewModel.selectCity(city)
                        } else {
                            // A missing count reads as 0.
                            val count = fragment.getSettings().preferences.getInt("search_limitation_count_key", 0)
                            if (count >= 5) {
                                val mainActivity = fragment.activity as MainActivity
                                val view = fragment.requireView()
                                val title = fragment.getString(R.string.popup_select_title_search_limit)
                                val description = fragment.getString(R.string.popup_select_description_search_limit)
                                val negativeBtnText = fragment.getString(R.string.popup_select_button_negative_upgrade)
                                val positiveBtnText = fragment.getString(R.string.popup_select_button_positive_upgrade)
                                mainActivity.showPopupSelection(
                                    view,
                                    title,
                                    description,
                                    negativeBtnText,
                                    positiveBtnText,
                                    SettingsMenuLambda(fragment, 13)
                                )
                            } else {
                                fragment.getSettings().save(count + 1, "search_limitation_count_key")
                                val mainActivity = fragment.activity as MainActivity
                                mainActivity.addFragment(Screens.placeDetail(false))
                                fragment.placeViewModel.selectCity(city)
                            }
                        }
                    }

                    1 -> {
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.addFragment(Screens.placeDetail(false))
                        fragment.placeViewModel.selectCity(city)
                    }
                }
            }

            else -> showList(ArrayList(item as List<*>))
        }
    }

}
