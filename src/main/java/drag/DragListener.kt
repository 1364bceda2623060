package drag

import androidx.recyclerview.widget.RecyclerView

/** Starts dragging a row of the place list in edit mode (PlaceListFragment hands it to its ItemTouchHelper). */
interface DragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
