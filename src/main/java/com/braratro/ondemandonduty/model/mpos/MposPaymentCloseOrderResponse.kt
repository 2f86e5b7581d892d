package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except returnCode is nullable, so any of them may be absent. The amount and date
 * stay as raw strings. Only accessCode is a var and can be reassigned after construction; the
 * other fields are fixed once built.
 */
@p(ignoreUnknown = true)
data class MposPaymentCloseOrderResponse(
    @field:b_2("ReturnCode")
    val returnCode: Int,
    @field:b_2("TID")
    val tID: String?,
    @field:b_2("OrderId")
    val orderId: String?,
    @field:b_2("RRN")
    val rRN: String?,
    @field:b_2("SN")
    val sN: String?,
    @field:b_2("StatusCode")
    val statusCode: String?,
    @field:b_2("ActionCode")
    val actionCode: String?,
    @field:b_2("AuthCode")
    val authCode: String?,
    @field:b_2("Amount")
    val amount: String?,
    @field:b_2("DateTime")
    val dateTime: String?,
    @field:b_2("STAN")
    val sTAN: String?,
    @field:b_2("CardSchemeId")
    val cardSchemeId: String?,
    @field:b_2("CardNum")
    val cardNum: String?,
    @field:b_2("CardExp")
    val cardExp: String?,
    @field:b_2("CardScheme")
    val cardScheme: String?,
    @field:b_2("CardType")
    val cardType: String?,
    @field:b_2("AID")
    val aID: String?,
    @field:b_2("Bankid")
    val bankid: String?,
    @field:b_2("MerchantID")
    val merchantID: String?,
    @field:b_2("Access_Code")
    var accessCode: String?
)
