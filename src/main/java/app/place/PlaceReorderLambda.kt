/*
 * Handles two-argument callbacks from the place list fragment, with the kind fixed at construction
 * choosing the branch. Kind 0 moves one entry of MainActivity.placeList and reports the move to
 * mainViewPagerAdapter. Other kinds switch the activity's viewPager to the given position and call
 * onBackPressed. Both paths cast the fragment's activity to MainActivity, so they throw unless it
 * is attached to one.
 */
package app.place

import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import java.util.Collections
import kotlin.jvm.internal.Lambda

class PlaceReorderLambda(
    val fragment: PlaceListFragment,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Kind 0 receives a move as two positions (from, to); any other kind receives a place and
     * its position.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val from = (first as Number).toInt()
                val to = (second as Number).toInt()
                val activity = fragment.requireActivity() as MainActivity
                // A target of 0 leaves both the list and the adapter unchanged.
                if (to != 0) {
                    // Move the page step by step by swapping neighbours
                    val list = activity.placeList
                    if (from < to) {
                        // Moving from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and
                        // the old items at 2 and 3 shift to 1 and 2.
                        for (position in from until to) {
                            Collections.swap(list, position, position + 1)
                        }
                    } else {
                        for (position in from downTo to + 1) {
                            Collections.swap(list, position, position - 1)
                        }
                    }
                    // The list already holds the new order here; the adapter gets the move and
                    // then rebinds both end positions.
                    activity.mainViewPagerAdapter!!.notifyItemMoved(from, to)
                    activity.mainViewPagerAdapter!!.notifyItemChanged(from)
                    activity.mainViewPagerAdapter!!.notifyItemChanged(to)
                }
            }
            else -> {
                first as PlaceWithWeather
                val position = (second as Number).toInt()
                (fragment.activity as MainActivity).binding.viewPager.setCurrentItem(position, true)
                (fragment.activity as MainActivity).onBackPressed()
            }
        }
    }
}
