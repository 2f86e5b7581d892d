/*
 * Flat model of the close-order response body: Gson fills each property from the capitalized JSON
 * key named in its annotation, and Jackson skips keys not declared here.
 */
package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Only returnCode is a non-null Int; every other property is a nullable String, so absent keys
 * come back as null. Gson does not call this constructor, so a missing ReturnCode reads as 0.
 * accessCode is the only var and can be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MposPaymentCloseOrderResponse(
    @field:SerializedName("ReturnCode")
    val returnCode: Int,
    @field:SerializedName("TID")
    val tID: String?,
    @field:SerializedName("OrderId")
    val orderId: String?,
    @field:SerializedName("RRN")
    val rRN: String?,
    @field:SerializedName("SN")
    val sN: String?,
    @field:SerializedName("StatusCode")
    val statusCode: String?,
    @field:SerializedName("ActionCode")
    val actionCode: String?,
    @field:SerializedName("AuthCode")
    val authCode: String?,
    @field:SerializedName("Amount")
    val amount: String?,
    @field:SerializedName("DateTime")
    val dateTime: String?,
    @field:SerializedName("STAN")
    val sTAN: String?,
    @field:SerializedName("CardSchemeId")
    val cardSchemeId: String?,
    @field:SerializedName("CardNum")
    val cardNum: String?,
    @field:SerializedName("CardExp")
    val cardExp: String?,
    @field:SerializedName("CardScheme")
    val cardScheme: String?,
    @field:SerializedName("CardType")
    val cardType: String?,
    @field:SerializedName("AID")
    val aID: String?,
    @field:SerializedName("Bankid")
    val bankid: String?,
    @field:SerializedName("MerchantID")
    val merchantID: String?,
    @field:SerializedName("Access_Code")
    var accessCode: String?
)
