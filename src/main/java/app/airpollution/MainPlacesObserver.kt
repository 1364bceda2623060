package app.airpollution

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.event.PlacesChangedEvent
import app.place.LocationPlaceUpdater
import app.placeedit.MainPagerAdapter
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.Place
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

/**
 * One observer class serves two sources. A kind of 0 expects a Boolean flag, and any other kind
 * expects the place list.
 */
class MainPlacesObserver(
    private val activity: MainActivity,
    private val kind: Int
): (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                // On true, a coroutine refreshes the place from the last stored coordinates. The
                // event and the initialized flag are set whether or not the value is true.
                if (it as Boolean) {
                    val placeViewModel = activity.mainViewModel
                    val latitude = activity.prefs().getLastLocationLat()
                    val longitude = activity.prefs().getLastLocationLng()
                    placeViewModel.coroutineScope.launch(block = LocationPlaceUpdater(placeViewModel, latitude, longitude))
                }
                EventBus.getDefault().post(PlacesChangedEvent())
                activity.initialized = true
            }
            else -> {
                // This unchecked cast assumes the emitted list holds Place items. A value that is
                // not an ArrayList throws ClassCastException.
                val newPlaces = it as ArrayList<Place>
                val adapter = activity.mainViewPagerAdapter
                val places = activity.placeList
                // The pager adapter is built here on the first list. Later lists reuse it unless
                // the sizes match.
                if (adapter == null) {
                    // Адаптер ещё не создан
                    // Список локаций заполняется данными из полученного списка
                    places.clear()
                    places.addAll(newPlaces)
                    val adapter2 = MainPagerAdapter(activity, places)
                    activity.mainViewPagerAdapter = adapter2
                    val viewPager = activity.binding.viewPager
                    viewPager.adapter = adapter2
                    // The cast assumes every pager child is a RecyclerView. Overscroll glow is
                    // turned off on each one.
                    for (i in 0 until viewPager.childCount) {
                        (viewPager.getChildAt(i) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                    }
                    activity.binding.indicator.attachToPager(viewPager, ViewPager2Attacher())
                    activity.binding.viewPager.post(MainActivityTask(activity, 2))
                } else {
                    // With an equal size, the adapter is rebuilt only while initialized is true,
                    // and the flag is then cleared. A second equal-size list in a row leaves the
                    // pager untouched.
                    if (newPlaces.size == places.size) {
                        if (activity.initialized) {
                            places.clear()
                            places.addAll(newPlaces)
                            val adapter2 = MainPagerAdapter(activity, places)
                            activity.mainViewPagerAdapter = adapter2
                            val viewPager = activity.binding.viewPager
                            viewPager.adapter = adapter2
                            for (i in 0 until viewPager.childCount) {
                                (viewPager.getChildAt(i) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                            }
                            activity.binding.indicator.attachToPager(viewPager, ViewPager2Attacher())
                            activity.initialized = false
                        }
                    } else {
                        // The removal checks run only when the list shrinks. A longer list skips
                        // straight to the replacement below.
                        if (newPlaces.size < places.size) {
                            // Новый список короче текущего
                            // Элементы текущего списка, которых нет в новом
                            val removableElements = places.minus(newPlaces)
                            // Группировка отсутствующих элементов по идентификатору места
                            val map = removableElements.groupBy { it.id }
                            // Места, встречающиеся ровно один раз
                            val filteredMap = map.filter { it.value.size == 1 }
                            // Список элементов, вычисленных как удалённые
                            val removedItems = ArrayList<Place>()
                            filteredMap.forEach {
                                removedItems.addAll(it.value)
                            }
                            // Первое место в этом списке, которое могло быть удалено
                            val currentItem = removedItems.first()
                            // Проверка на виджет
                            if (currentItem.id == activity.prefs().getWidgetPlaceId()) {
                                // Виджет был назначен на удалённое место, сброс на текущее местоположение
                                activity.prefs().putValue("012345", "widget_place_id_key")
                                activity.prefs().putValue(
                                    "Мое местоположение",
                                    "widget_place_name_key"
                                )
                                activity.widgetUtil.updateWidgets()
                            }
                            // Удалённое место было текущей страницей
                            if (places.indexOf(currentItem) == activity.prefs().getViewPagerPosition()) {
                                activity.binding.viewPager.setCurrentItem(0, true)
                            }
                        }
                        // Замена текущего списка новым
                        places.clear()
                        places.addAll(newPlaces)
                        // A changed size keeps the existing adapter, and every page is redrawn
                        // from the refilled shared list.
                        activity.mainViewPagerAdapter!!.notifyDataSetChanged()
                    }
                }
                // This runs after every branch above. An empty list saves a default place with the
                // same id and name that the widget reset uses, then posts MainActivityTask 3 one
                // second later.
                if (newPlaces.size == 0) {
                    // Пустой список: добавление места по умолчанию с последними координатами
                    val mainViewModel = activity.mainViewModel
                    val place = Place(
                        "012345",
                        0,
                        "Мое местоположение",
                        activity.prefs().getLastLocationLat(),
                        activity.prefs().getLastLocationLng()
                    )
                    mainViewModel.coroutineScope.launch(block = DefaultPlaceSaver(mainViewModel, place))
                    activity.binding.rootView.postDelayed(MainActivityTask(activity, 3), 1000)
                } else {
                    // Here the list has at least one place, and every page stays loaded. For
                    // example, 4 places keep all 4 pages alive.
                    activity.binding.viewPager.offscreenPageLimit = newPlaces.size
                }
            }
        }
    }

}
