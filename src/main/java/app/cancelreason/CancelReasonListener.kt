/*
 * Single-method callback that hands over one selected CancelReason.
 */
package app.cancelreason

import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason

interface CancelReasonListener {
    fun onCancelReasonSelected(reason: CancelReason)
}
