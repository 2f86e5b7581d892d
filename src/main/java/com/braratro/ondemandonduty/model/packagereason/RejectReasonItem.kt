package com.braratro.ondemandonduty.model.packagereason

import va.b_2

/**
 * The reasons property is read from the singular key "reason", not "reasons".
 */
data class RejectReasonItem(
    @b_2("client_name")
    val clientName: String,
    @b_2("reason")
    val reasons: List<RejectReason>,
)
