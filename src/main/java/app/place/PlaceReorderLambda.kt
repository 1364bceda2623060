package app.place

import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import java.util.Collections
import kotlin.jvm.internal.Lambda

class PlaceReorderLambda(
    val fragment: PlaceListFragment,
    val index: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Index 0 receives a move as two positions (from, to); any other index receives a place and
     * its position.
     */
    override fun invoke(object1: Any?, object2: Any?) {
        when (index) {
            0 -> {
                val from = (object1 as Number).toInt()
                val to = (object2 as Number).toInt()
                val activity = fragment.requireActivity() as MainActivity
                // A move to position 0 is ignored, so the list and the adapter stay unchanged.
                if (to != 0) {
                    // Move the page step by step by swapping neighbours
                    val list = activity.placeList
                    if (from < to) {
                        // Example: moving from 1 to 3 turns [A,B,C,D] into [A,C,D,B].
                        for (position in from until to) {
                            Collections.swap(list, position, position + 1)
                        }
                    } else {
                        for (position in from downTo to + 1) {
                            Collections.swap(list, position, position - 1)
                        }
                    }
                    activity.mainViewPagerAdapter!!.notifyItemMoved(from, to)
                    // After the move notice, both end positions are rebound.
                    activity.mainViewPagerAdapter!!.notifyItemChanged(from)
                    activity.mainViewPagerAdapter!!.notifyItemChanged(to)
                }
            }
            else -> {
                // The cast throws if the first argument is not a PlaceWithWeather; its value is
                // otherwise unused.
                object1 as PlaceWithWeather
                val position = (object2 as Number).toInt()
                (fragment.activity as MainActivity).binding.viewPager.setCurrentItem(position, true)
                (fragment.activity as MainActivity).onBackPressed()
            }
        }
    }
}
