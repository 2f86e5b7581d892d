/*
 * Gson-mapped request whose appKey, username and externalRefNumber are all required non-null
 * strings.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName

data class PaymentTransactionRequest(
    @SerializedName("appKey") val appKey: String,
    @SerializedName("username") val username: String,
    @SerializedName("externalRefNumber") val externalRefNumber: String
)
