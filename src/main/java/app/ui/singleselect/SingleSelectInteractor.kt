/*
 * Callback a list row uses to report the tapped item.
 */
package app.ui.singleselect

import com.braratro.ondemandonduty.model.profile.SingleSelectItem

interface SingleSelectInteractor {
    fun onItemSelected(item: SingleSelectItem)
}
