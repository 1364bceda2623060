package drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.placeedit.PlaceEditRowAdapter
import java.util.Collections

/**
 * Moves rows of the place list in edit mode by drag (started from a row's handle). The first row,
 * the current location, neither moves nor takes another row's place. When the drag ends, the
 * adapter's actionListener gets the first and the last position of the move.
 */
class ItemDragCallback : ItemTouchHelper.Callback() {
    var swipeFlags: Int = 0
    lateinit var adapter: PlaceEditRowAdapter

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.bindingAdapterPosition == 0) return 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from <= 0 || to <= 0) return false
        Collections.swap(adapter.places, from, to)
        adapter.notifyItemMoved(from, to)
        if (adapter.dragFromPosition == -1) adapter.dragFromPosition = from
        adapter.dragToPosition = to
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (adapter.dragFromPosition != -1 && adapter.dragToPosition != -1 && adapter.dragFromPosition != adapter.dragToPosition) {
            adapter.actionListener.invoke(adapter.dragFromPosition, adapter.dragToPosition)
        }
        adapter.dragFromPosition = -1
        adapter.dragToPosition = -1
    }
}
