/*
 * Extends ItemAnimatorBase, adding only a fixed speedMultiplier of 2.0.
 */
package app.animation

open class ItemAnimator : ItemAnimatorBase() {
    val speedMultiplier = 2.0f
}
