package com.braratro.ondemandonduty.model.packagereason

import com.google.gson.annotations.SerializedName as b_2

/**
 * Groups reasons by client name. The list is non-null but may be empty.
 */
data class PackageRejectReason(
    @b_2("package_reject_reasons")
    val rejectReasonItem: List<RejectReasonItem>,
)
