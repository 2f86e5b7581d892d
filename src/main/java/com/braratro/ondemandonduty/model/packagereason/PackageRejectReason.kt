/*
 * Wraps the reject reason groups that Gson reads from the JSON key package_reject_reasons.
 */
package com.braratro.ondemandonduty.model.packagereason

import com.google.gson.annotations.SerializedName

data class PackageRejectReason(
    @SerializedName("package_reject_reasons")
    val rejectReasonItem: List<RejectReasonItem>,
)
