/*
 * Groups a list of reject reasons under one client, read from the JSON keys client_name and
 * reason.
 */
package com.braratro.ondemandonduty.model.packagereason

import com.google.gson.annotations.SerializedName

data class RejectReasonItem(
    @SerializedName("client_name")
    val clientName: String,
    @SerializedName("reason")
    val reasons: List<RejectReason>,
)
