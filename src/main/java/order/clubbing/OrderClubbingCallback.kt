/*
 * Lets the user reorder the clubbing list by dragging rows up or down, with swiping disabled. The
 * row is dimmed while it is dragged and restored when ItemTouchHelper clears it. Each move swaps
 * entries in the adapter's own list, so the adapter always renders the order on screen.
 */
package order.clubbing

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class OrderClubbingCallback : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // This assumes the RecyclerView's adapter is an OrderClubbingAdapter; any other adapter
        // makes the cast throw.
        val adapter = recyclerView.adapter as OrderClubbingAdapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Each call swaps only two positions, so a longer drag arrives as a chain of steps;
        // dragging a row from 0 to 2 gives swaps (0,1) and then (1,2).
        Collections.swap(adapter.orderList, from, to)
        adapter.notifyItemMoved(from, to)
        return true // true if moved, false otherwise
    }

    /**
     * Swipe flags are 0, so this is never reached with real input.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the drag state dims the row; the idle state may pass a null holder, hence the safe
        // calls.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // This restores full opacity after the drop, undoing the dimming applied when the drag
        // started.
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }
}
