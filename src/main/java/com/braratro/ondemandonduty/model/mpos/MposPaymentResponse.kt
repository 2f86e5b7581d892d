package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * ReturnCode is the only non-null field, so every other value may be absent and is nullable.
 * Access_Code alone is a var and can be reassigned after construction.
 */
@p(ignoreUnknown = true)
data class MposPaymentResponse(
    @x_2("ReturnCode")
    val ReturnCode: Int,
    @x_2("TID")
    val TID: String?,
    @x_2("OrderId")
    val OrderId: String?,
    @x_2("RRN")
    val RRN: String?,
    @x_2("SN")
    val SN: String?,
    @x_2("StatusCode")
    val StatusCode: String?,
    @x_2("ActionCode")
    val ActionCode: String?,
    @x_2("AuthCode")
    val AuthCode: String?,
    @x_2("Amount")
    val Amount: String?,
    @x_2("DateTime")
    val DateTime: String?,
    @x_2("STAN")
    val STAN: String?,
    @x_2("CardSchemeId")
    val CardSchemeId: String?,
    @x_2("CardNum")
    val CardNum: String?,
    @x_2("CardExp")
    val CardExp: String?,
    @x_2("CardScheme")
    val CardScheme: String?,
    @x_2("CardType")
    val CardType: String?,
    @x_2("AID")
    val AID: String?,
    @x_2("Bankid")
    val Bankid: String?,
    @x_2("MerchantID")
    val MerchantID: String?,
    @x_2("Access_Code")
    var Access_Code: String?,
)
