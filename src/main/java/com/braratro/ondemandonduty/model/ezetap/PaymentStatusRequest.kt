/*
 * Gson-mapped request of three non-null strings, each written under its @SerializedName key.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName

data class PaymentStatusRequest(
    @SerializedName("username") val username: String,
    @SerializedName("appKey") val appKey: String,
    @SerializedName("origP2pRequestId") val origP2pRequestId: String
)
