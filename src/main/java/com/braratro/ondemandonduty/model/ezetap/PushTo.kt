/*
 * Gson-mapped wrapper holding one required deviceId string.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName

data class PushTo(
    @SerializedName("deviceId") val deviceId: String
)
