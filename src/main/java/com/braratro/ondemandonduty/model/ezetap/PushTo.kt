package com.braratro.ondemandonduty.model.ezetap

import va.SerializedName

/**
 * Serializes to an object with a single deviceId key, whose value is never null.
 */
data class PushTo(
    @SerializedName("deviceId") val deviceId: String
)
