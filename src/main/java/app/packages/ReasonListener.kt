/*
 * A callback told whenever the saved reason text changes; the text may be null.
 */
package app.packages

interface ReasonListener {
    fun onReasonChanged(reason: String?)
}
