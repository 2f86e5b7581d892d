/*
 * Base click listener that passes a click to onDebouncedClick, or to onTooSoon when it comes
 * within a second of the last accepted click.
 */
package app.payment

import android.view.View
import timber.log.Timber

abstract class DebouncedClickListener : View.OnClickListener {
    abstract fun onDebouncedClick(view: View)

    abstract fun onTooSoon()

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within one second of the last accepted click are ignored
        if (lastClickTime != 0L && currentTimeMillis - lastClickTime < 1000) {
            Timber.d("onClick: too soon")
            onTooSoon()
        } else {
            Timber.d("onClick: Ok")
            lastClickTime = currentTimeMillis
            onDebouncedClick(v)
        }
    }

    companion object {
        /**
         * This timestamp lives in the companion, so every subclass instance shares it. An accepted
         * click on any debounced listener holds off all the others for a second. Zero means no
         * click has been accepted yet.
         */
        var lastClickTime = 0L
    }
}
