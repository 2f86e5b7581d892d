/*
 * Callback that sets how many units of the package with a given id were accepted.
 */
package app.packages

interface AcceptedValueListener {
    fun updateAcceptedValue(packageId: String?, acceptedValue: Int)
}
