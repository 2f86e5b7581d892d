/*
 * Reacts to one item's change animation. On start it reports the change to the item animator. On
 * end it detaches itself, restores the view's alpha and translation, reports the finish and drops
 * the holder from the animator's pending changes.
 */
package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeAnimationListener(
    private val itemAnimator: ItemAnimatorBase,
    private val viewHolder: ItemAnimatorBase.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val itemView: View
) : ItemAnimatorBase.AnimatorListenerBase() {
    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchChangeStarting(viewHolder.holder, true)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Clearing the listener stops this callback from firing for later animations run through
        // the same ViewPropertyAnimator.
        viewAnimator.setListener(null)
        itemView.alpha = 1f
        itemView.translationX = 0f
        itemView.translationY = 0f
        itemAnimator.dispatchAnimationFinished(viewHolder.holder)
        viewHolder.holder?.let { itemAnimator.pendingChanges.remove(it) }
        itemAnimator.dispatchFinishedWhenDone()
    }
}
