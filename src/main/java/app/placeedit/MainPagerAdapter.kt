package app.placeedit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.airpollution.MainFragment
import com.ralretra.weathersunnypro.vo.Place

/**
 * The main pager's pages: one MainFragment per place, in the list's order. The list is the
 * activity's own and is read live, so after it changes notifyDataSetChanged redraws the pages;
 * a page keeps its fragment while its place stays in the list (ids come from the place ids).
 */
class MainPagerAdapter(
    activity: FragmentActivity,
    private val places: ArrayList<Place>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = places.size

    override fun createFragment(position: Int): Fragment = MainFragment.newInstance(places[position], position)

    override fun getItemId(position: Int): Long = itemIdOf(places[position])

    override fun containsItem(itemId: Long): Boolean = places.any { itemIdOf(it) == itemId }

    /** The place's id with its position and coordinates, so a moved or relocated place gets a fresh page. */
    private fun itemIdOf(place: Place): Long =
        (place.id + "@" + places.indexOf(place) + "@" + place.lat + "," + place.lng).hashCode().toLong()
}
