package com.braratro.ondemandonduty.db.entity.cancelreasons

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

@p(ignoreUnknown = true)
class CancelReasonResponse {

    /**
     * Read from the "data" key, and an empty list until then.
     */
    @field:x_2("data")
    var cancelReasonList: List<CancelReason> = arrayListOf()

}
