/*
 * Tracks one item's move animation for the item animator. The start is reported, a cancel resets
 * the axes that were offset, and the end detaches the listener, reports the finish and removes the
 * holder from pendingMoves.
 */
package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class MoveAnimationListener(
    private val itemAnimator: ItemAnimatorBase,
    private val viewHolder: RecyclerView.ViewHolder,
    private val fromX: Int,
    private val itemView: View,
    private val fromY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : ItemAnimatorBase.AnimatorListenerBase() {
    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchMoveStarting(viewHolder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // An axis is reset only if its starting offset is nonzero; for example, fromX 0 and fromY
        // 40 reset translationY alone.
        if (fromX != 0) {
            itemView.translationX = 0f
        }
        if (fromY != 0) {
            itemView.translationY = 0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        itemAnimator.dispatchAnimationFinished(viewHolder)
        itemAnimator.pendingMoves.remove(viewHolder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
