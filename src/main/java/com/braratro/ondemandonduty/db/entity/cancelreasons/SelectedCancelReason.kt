/*
 * Holds an integer type and a cancel-reason list, defaulting to 0 and empty.
 */
package com.braratro.ondemandonduty.db.entity.cancelreasons

class SelectedCancelReason {

    var type: Int = 0

    var cancelReasonList: List<CancelReason> = arrayListOf()

}
