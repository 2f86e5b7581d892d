/*
 * Collects RecyclerView item animations in four queued lists through the animate* overrides and
 * starts them together when runPendingAnimations is called, in the order removals, moves, changes,
 * additions. Each animate* call first ends any animation its holder already has, then puts the
 * view in its start state (alpha 0 for adds, an opposing translation for moves and for the new
 * view of a change), so the frame before the run draws it unchanged. A started animation puts its
 * holder into one of four running lists. isRunning checks all eight lists, and
 * dispatchFinishedWhenDone reports the overall finish once they are empty.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator for RecyclerView: removed items fade out, added items fade in, moved items slide
 * to their new place and changed items cross-fade. Requests are collected by the animate* calls
 * and started together in runPendingAnimations.
 */
open class ItemAnimatorBase : SimpleItemAnimator() {

    /**
     * Listener with empty callbacks; subclasses override the ones they need.
     */
    open class AnimatorListenerBase : AnimatorListenerAdapter()

    /**
     * A move request kept until runPendingAnimations. fromX and fromY already include any
     * translation the view had when the move was asked for, as animateMove computes them.
     */
    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * holder is the item shown before the change, newHolder the one shown after it (null when
     * the change has no new view).
     */
    class ChangeInfo(
        val holder: RecyclerView.ViewHolder,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * Requests queued by the animate* calls. runPendingAnimations copies and clears them before it
     * starts anything.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoveInfos = ArrayList<MoveInfo>()
    private val pendingChangeInfos = ArrayList<ChangeInfo>()

    // Holders whose animation is running.
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Filled by animateMoveImpl when a move starts; isRunning stays true while it holds any
     * holder.
     */
    val pendingMoves = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Filled by animateChangeImpl with the old holder and, when there is one, the new holder; the
     * new holder's listener removes it when its animation ends.
     */
    val pendingChanges = ArrayList<RecyclerView.ViewHolder>()

    /**
     * The lists are copied and cleared before anything starts, so a request made while these loops
     * run goes into the cleared list for the next run instead of into the list being iterated.
     */
    override fun runPendingAnimations() {
        /**
         * With nothing queued there is nothing to start, and no finish is dispatched from here.
         */
        if (pendingRemovals.isEmpty() && pendingMoveInfos.isEmpty() &&
            pendingChangeInfos.isEmpty() && pendingAdditions.isEmpty()
        ) {
            return
        }
        val removals = ArrayList(pendingRemovals)
        val moves = ArrayList(pendingMoveInfos)
        val changes = ArrayList(pendingChangeInfos)
        val additions = ArrayList(pendingAdditions)
        pendingRemovals.clear()
        pendingMoveInfos.clear()
        pendingChangeInfos.clear()
        pendingAdditions.clear()
        /**
         * Every queued animation starts in this one pass, each with its own duration and with no
         * start delay.
         */
        for (holder in removals) {
            animateRemoveImpl(holder)
        }
        for (move in moves) {
            animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY)
        }
        for (change in changes) {
            animateChangeImpl(change)
        }
        for (holder in additions) {
            animateAddImpl(holder)
        }
    }

    /**
     * Ends any earlier animation of this holder before queueing the fade-out. Returning true asks
     * RecyclerView to call runPendingAnimations later.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        // Added before start, so isRunning is already true once the fade-out has begun.
        removeAnimations.add(holder)
        animation.setDuration(removeDuration).alpha(0f).setListener(object : AnimatorListenerBase() {
            override fun onAnimationStart(animator: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animator: Animator) {
                // view.animate() hands back the same animator for every later animation of this
                // view, so the listener is cleared to keep it from firing for them.
                animation.setListener(null)
                // Alpha goes back to 1 so the view, if reused for another item, is visible again.
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                // Removed from the running list before the check, so the last animation to end is
                // the one that dispatches the overall finish.
                removeAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // Alpha 0 hides the new item until its fade-in starts in runPendingAnimations.
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addAnimations.add(holder)
        animation.alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerBase() {
            override fun onAnimationStart(animator: Animator) {
                dispatchAddStarting(holder)
            }

            // A cancelled fade-in leaves the view fully visible. onAnimationEnd still follows and
            // reports the add as finished.
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val view = holder.itemView
        // The start includes any translation still on the view from an interrupted animation, read
        // before endAnimation runs. Example: fromY 100 with translationY -20 gives startY 80; with
        // toY 200, deltaY is 120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // No distance to cover: the move is reported finished at once, and false tells
        // RecyclerView that no run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is drawn at its old place until the move runs.
        if (deltaX != 0) {
            // Offset by minus the delta. With deltaY 120, the view laid out at 200 is drawn at 80
            // until the slide brings its translation back to 0.
            view.translationX = -deltaX.toFloat()
        }
        if (deltaY != 0) {
            view.translationY = -deltaY.toFloat()
        }
        // Stores startX and startY instead of fromX and fromY, so animateMoveImpl computes the
        // same deltas.
        pendingMoveInfos.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    private fun animateMoveImpl(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        val view = holder.itemView
        // Only the axes that changed are animated back to 0; an axis with a zero delta keeps its
        // translation.
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        if (deltaX != 0) {
            view.animate().translationX(0f)
        }
        if (deltaY != 0) {
            view.animate().translationY(0f)
        }
        // view.animate() returns the same animator as the calls above, so this duration and
        // listener apply to those translations.
        val animation: ViewPropertyAnimator = view.animate()
        pendingMoves.add(holder)
        animation.setDuration(moveDuration)
            .setListener(MoveAnimationListener(this, holder, deltaX, view, deltaY, animation))
            .start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        if (oldHolder === newHolder) {
            // Same holder: only its position changes.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Translation and alpha are read before endAnimation and written back after it, so a
        // change that interrupts another starts from where the old view is drawn now.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        endAnimation(oldHolder)
        // The delta leaves out the old view's translation. Example: fromY 0, toY 100 and old
        // translationY 30 give deltaY 70. The new view, laid out at 100, then starts at
        // translationY -70, drawn at 30 over the old view.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            endAnimation(newHolder)
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            // The new view starts invisible and fades in while the old one fades out.
            newHolder.itemView.alpha = 0f
        }
        // Queued even when newHolder is null; in that case only the old view animates.
        pendingChangeInfos.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * Cross-fade: over changeDuration, the old view slides by the full from-to distance while
     * fading to 0, and the new view slides from its offset back to 0 while fading in.
     */
    private fun animateChangeImpl(changeInfo: ChangeInfo) {
        val holder = changeInfo.holder
        val view = holder.itemView
        val oldViewAnim = view.animate().setDuration(changeDuration)
        pendingChanges.add(holder)
        // Translation is set as an absolute target, so with fromY 0 and toY 100 the old view ends
        // 100 down, whatever translation it started from.
        oldViewAnim.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
        oldViewAnim.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
        oldViewAnim.alpha(0f).setListener(ChangeAnimationListener(this, changeInfo, oldViewAnim, view)).start()
        // Without a new holder, only the old view's animation runs.
        val newHolder = changeInfo.newHolder ?: return
        val newView: View = newHolder.itemView
        val newViewAnimation = newView.animate()
        pendingChanges.add(newHolder)
        newViewAnimation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
            .setListener(object : AnimatorListenerBase() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchChangeStarting(newHolder, false)
                }

                override fun onAnimationEnd(animator: Animator) {
                    newViewAnimation.setListener(null)
                    // Final values are set outright, so even a cancelled animation leaves the new
                    // view in its end state.
                    newView.alpha = 1f
                    newView.translationX = 0f
                    newView.translationY = 0f
                    // false marks the new item; endPendingChange reports the old one with true.
                    dispatchChangeFinished(newHolder, false)
                    pendingChanges.remove(newHolder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    /**
     * Brings one holder to its end state. It cancels the holder's running animation, then drops
     * each queued move, change, removal and addition that names the holder and reports each one
     * finished. The animate* methods call it before queueing new work for a holder.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancelling a running animation calls its listener, which reports it finished.
        view.animate().cancel()
        // The iterator's remove drops matches while scanning. The scan does not stop at the first
        // match, so every queued move of the holder is ended.
        val moves = pendingMoveInfos.iterator()
        while (moves.hasNext()) {
            if (moves.next().holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                moves.remove()
            }
        }
        val changes = pendingChangeInfos.iterator()
        while (changes.hasNext()) {
            val change = changes.next()
            // A change matches through either its old or its new holder, so ending either one ends
            // the whole cross-fade.
            if (change.holder === item || change.newHolder === item) {
                endPendingChange(change)
                changes.remove()
            }
        }
        // remove returns true only if the holder was queued, so a holder that was not queued gets
        // no finish report.
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        // Runs even when nothing matched, so ending the last tracked item dispatches the overall
        // finish.
        dispatchFinishedWhenDone()
    }

    /**
     * Resets both views and reports both as finished. newHolder is cleared, so a later end of this
     * ChangeInfo reports only the old holder.
     */
    private fun endPendingChange(change: ChangeInfo) {
        resetView(change.holder.itemView)
        dispatchChangeFinished(change.holder, true)
        val newHolder = change.newHolder
        if (newHolder != null) {
            resetView(newHolder.itemView)
            dispatchChangeFinished(newHolder, false)
            change.newHolder = null
        }
    }

    private fun resetView(view: View) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
    }

    /**
     * True while any request is queued or any started animation is still tracked.
     */
    override fun isRunning(): Boolean =
        pendingAdditions.isNotEmpty() || pendingChangeInfos.isNotEmpty() ||
            pendingMoveInfos.isNotEmpty() || pendingRemovals.isNotEmpty() ||
            pendingMoves.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || pendingChanges.isNotEmpty()

    /**
     * Reports that all animations are over once nothing is pending or running.
     */
    fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Finishes every queued request at once without animating, then cancels any started
     * animations.
     */
    override fun endAnimations() {
        for (move in ArrayList(pendingMoveInfos)) {
            val view = move.holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(move.holder)
        }
        pendingMoveInfos.clear()
        // Queued removals have not faded yet, so their alpha is left as it is and they are only
        // reported finished.
        for (holder in ArrayList(pendingRemovals)) {
            dispatchRemoveFinished(holder)
        }
        pendingRemovals.clear()
        for (holder in ArrayList(pendingAdditions)) {
            holder.itemView.alpha = 1f
            dispatchAddFinished(holder)
        }
        pendingAdditions.clear()
        for (change in ArrayList(pendingChangeInfos)) {
            endPendingChange(change)
        }
        pendingChangeInfos.clear()
        if (!isRunning()) {
            return
        }
        // Each list is copied because a cancelled animation's listener can remove its holder from
        // the same list during the loop.
        for (list in listOf(pendingMoves, removeAnimations, addAnimations, pendingChanges)) {
            for (holder in ArrayList(list)) {
                holder.itemView.animate().cancel()
            }
        }
        dispatchAnimationsFinished()
    }
}
