/*
 * Binds each PlaceWithWeather of places into an item_place_edit row by position, reading the list
 * live. onCreateViewHolder looks the row's views up once into an ItemPlaceEditBinding kept in the
 * root view's tag, and onBindViewHolder casts that tag back, so both depend on it. temperatureUnit
 * and locationName are read during binding, so a change shows only on rows bound afterwards.
 */
package app.placeedit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.events.DensityUtils
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import databinding.ItemPlaceEditBinding
import drag.DragListener
import extensions.setClickListener
import units.TemperatureUnit

/**
 * The place list in edit mode (item_place_edit): each place with a delete button and a reorder
 * handle; touching the handle starts a drag (dragListener). The current location ("012345") has
 * neither. A delete tap hands the place to clickListener; a finished drag hands its first and last
 * position to actionListener (ItemDragCallback).
 */
class PlaceEditRowAdapter(
    @JvmField val places: ArrayList<PlaceWithWeather>,
    @JvmField val dragListener: DragListener,
    @JvmField val clickListener: (PlaceWithWeather) -> Unit,
    @JvmField val actionListener: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each bind; Celsius passes true to DensityUtils.temperatureText, any other unit
     * passes false.
     */
    var temperatureUnit = TemperatureUnit.Celsius
    var locationName = ""
    /**
     * Both drag positions start at -1, which is no row position.
     */
    var dragFromPosition = -1
    var dragToPosition = -1

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself; the cast requires the layout's root to be a ConstraintLayout.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_place_edit, parent, false) as ConstraintLayout
        val binding = ItemPlaceEditBinding(
            root, root.findViewById<ImageView>(R.id.bt_change_order), root.findViewById<ImageView>(R.id.bt_delete_left),
            root.findViewById<ImageView>(R.id.bt_delete_right), root.findViewById<ConstraintLayout>(R.id.cl_1),
            root.findViewById<ConstraintLayout>(R.id.cl_2), root.findViewById<ImageView>(R.id.iv_place_weather_edit),
            root.findViewById<TextView>(R.id.tv_place_name), root.findViewById<TextView>(R.id.tv_place_temperature),
            root.findViewById<TextView>(R.id.tv_place_time)
        )
        // The holder keeps no fields of its own; the binding rides in root.tag.
        return object : RecyclerView.ViewHolder(root) {}.also { root.tag = binding }
    }

    /**
     * Lint flags touch listeners that never call performClick, as the handle's listener below
     * doesn't.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.tag as ItemPlaceEditBinding
        val row = places[position]
        binding.tvPlaceName.text = row.place.name
        binding.tvPlaceTemperature.text = row.currentWeather?.main?.let {
            DensityUtils.temperatureText(it.temp, temperatureUnit == TemperatureUnit.Celsius)
        } ?: "--"
        val current = row.place.id == "012345"
        binding.tvPlaceTime.text = if (current) locationName else {
            // Epoch seconds plus the row's timezone offset, which is added to seconds and is 0
            // when unknown; an offset of 3600 moves the clock one hour ahead.
            DensityUtils.clockText(System.currentTimeMillis() / 1000 + (row.currentWeather?.timezone ?: 0L))
        }
        // INVISIBLE rather than GONE keeps the buttons' space, so the row keeps its layout.
        val controls = if (current) View.INVISIBLE else View.VISIBLE
        binding.btDeleteLeft.visibility = controls
        binding.btDeleteRight.visibility = controls
        binding.btChangeOrder.visibility = controls
        // Set again on every bind, so the listener captures the place bound now and not one from a
        // recycled row.
        setClickListener(binding.btDeleteLeft) { clickListener(row) }
        // ACTION_DOWN on the handle starts the drag at once; returning false leaves the event
        // unconsumed.
        binding.btChangeOrder.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder)
            false
        }
    }
}
