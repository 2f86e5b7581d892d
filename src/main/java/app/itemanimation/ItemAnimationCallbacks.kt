/*
 * Pairs a start hook and a cancel hook for add and remove animations on a ViewHolder; the start
 * hooks take an optional Animator listener.
 */
package app.itemanimation

import android.animation.Animator

import androidx.recyclerview.widget.RecyclerView

interface ItemAnimationCallbacks {
    fun cancelAddAnimation(holder: RecyclerView.ViewHolder)
    fun animateAdd(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener?)
    fun cancelRemoveAnimation(holder: RecyclerView.ViewHolder)
    fun animateRemove(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener?)
}
