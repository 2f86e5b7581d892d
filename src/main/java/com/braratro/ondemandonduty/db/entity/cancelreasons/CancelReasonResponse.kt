package com.braratro.ondemandonduty.db.entity.cancelreasons

import e3.p
import e3.x_2

@p(ignoreUnknown = true)
class CancelReasonResponse {

    /**
     * Read from the "data" key, and an empty list until then.
     */
    @field:x_2("data")
    var cancelReasonList: List<CancelReason> = arrayListOf()

}
