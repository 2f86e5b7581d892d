/*
 * Wrapper for a cancel-reason list read from the JSON key data; the list stays empty when that key
 * is missing.
 */
package com.braratro.ondemandonduty.db.entity.cancelreasons

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CancelReasonResponse {

    @field:JsonProperty("data")
    var cancelReasonList: List<CancelReason> = arrayListOf()

}
