/*
 * Gson body that starts a payment. It carries the app key and username, the customer's mobile
 * number and email, three external reference numbers, the amount, the payment mode, a PushTo
 * target and a list of display attributes. Because amount is typed as a String, it is sent as a
 * JSON string rather than a number.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
    @SerializedName("appKey")
    val appKey: String,

    @SerializedName("username")
    val username: String ,

    @SerializedName("customerMobileNumber")
    val customerMobileNumber: String,

    @SerializedName("externalRefNumber")
    val externalRefNumber: String,

    @SerializedName("externalRefNumber2")
    val externalRefNumber2: String,

    @SerializedName("externalRefNumber3")
    val externalRefNumber3: String,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("customerEmail")
    val customerEmail: String,

    @SerializedName("paymentMode")
    val paymentMode: String,

    @SerializedName("pushTo")
    val pushTo: PushTo,

    @SerializedName("displayAttributes")
    val displayAttributes: List<DisplayAttributes>
)
