package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is a String, so its formatting is up to the caller; every field is non-null.
 */
data class PaymentRequest(
    @b_2("appKey")
    val appKey: String,

    @b_2("username")
    val username: String ,

    @b_2("customerMobileNumber")
    val customerMobileNumber: String,

    @b_2("externalRefNumber")
    val externalRefNumber: String,

    @b_2("externalRefNumber2")
    val externalRefNumber2: String,

    @b_2("externalRefNumber3")
    val externalRefNumber3: String,

    @b_2("amount")
    val amount: String,

    @b_2("customerEmail")
    val customerEmail: String,

    @b_2("paymentMode")
    val paymentMode: String,

    @b_2("pushTo")
    val pushTo: PushTo,

    @b_2("displayAttributes")
    val displayAttributes: List<DisplayAttributes>
)
