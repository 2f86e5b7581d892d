package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName as b_2

/**
 * Cancels by origP2pRequestId and authenticates with password, where PaymentRequest sends appKey.
 */
data class PaymentCancelRequest(
    @b_2("password")
    val password: String,

    @b_2("username")
    val username: String ,

    @b_2("origP2pRequestId")
    val origP2pRequestId: String,

    @b_2("pushTo")
    val pushTo: PushTo
)
