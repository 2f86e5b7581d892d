/*
 * Gson body for cancelling a payment: the login fields, the earlier request's id in
 * origP2pRequestId, and a PushTo target.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName

data class PaymentCancelRequest(
    @SerializedName("password")
    val password: String,

    @SerializedName("username")
    val username: String ,

    @SerializedName("origP2pRequestId")
    val origP2pRequestId: String,

    @SerializedName("pushTo")
    val pushTo: PushTo
)
