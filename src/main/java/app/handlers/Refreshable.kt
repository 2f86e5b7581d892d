/*
 * Declares a single refresh operation for implementers to run on demand.
 */
package app.handlers

interface Refreshable {

    fun refresh()
}
