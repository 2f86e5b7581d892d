/*
 * Receives the item picked in the dialog. The parameter allows null.
 */
package app.ui.singleselect

import com.braratro.ondemandonduty.model.profile.SingleSelectItem

interface SingleSelectListInteractor {
    fun selectItem(item: SingleSelectItem?)
}
