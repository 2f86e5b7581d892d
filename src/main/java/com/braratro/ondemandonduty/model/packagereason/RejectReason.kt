/*
 * Holds one reason text with its sequence number. Gson matches both fields by their own names.
 */
package com.braratro.ondemandonduty.model.packagereason

data class RejectReason(
    var sequence:Int,
    var reason: String,
)
