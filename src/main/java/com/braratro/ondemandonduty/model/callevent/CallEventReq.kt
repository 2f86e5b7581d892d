/*
 * Wraps a list of Record entries into a single request object.
 */
package com.braratro.ondemandonduty.model.callevent

data class CallEventReq(
    val records: List<Record>
)
