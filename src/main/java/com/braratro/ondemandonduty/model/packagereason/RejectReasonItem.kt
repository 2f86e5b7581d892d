package com.braratro.ondemandonduty.model.packagereason

import com.google.gson.annotations.SerializedName as b_2

/**
 * The reasons property is read from the singular key "reason", not "reasons".
 */
data class RejectReasonItem(
    @b_2("client_name")
    val clientName: String,
    @b_2("reason")
    val reasons: List<RejectReason>,
)
