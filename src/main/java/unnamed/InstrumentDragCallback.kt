package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the sequencer's rows be dragged up and down the instrument column (long press). A drop on
 * another visible row hands both positions to onMove; rows are never swiped away.
 */
class InstrumentDragCallback(
    private val tracks: Supplier,
    private val onMove: (Any?, Any?) -> Any?
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val count = (tracks.invoke() as List<*>).size
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from !in 0 until count || to !in 0 until count) return false
        onMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe direction is allowed (getMovementFlags), so no row is ever swiped.
    }
}
