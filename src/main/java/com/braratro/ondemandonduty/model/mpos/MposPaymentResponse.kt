/*
 * Holds a card payment result that Jackson reads from JSON. Each property is bound to its exact,
 * case-sensitive JSON key through JsonProperty, so renaming a property leaves the mapping
 * unchanged.
 */
package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not listed here are skipped instead of failing the read. ReturnCode is the only field
 * typed as a non-null Int. Every other field is a nullable String. Access_Code is the only var, so
 * it can be changed after the object is built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MposPaymentResponse(
    @JsonProperty("ReturnCode")
    val ReturnCode: Int,
    @JsonProperty("TID")
    val TID: String?,
    @JsonProperty("OrderId")
    val OrderId: String?,
    @JsonProperty("RRN")
    val RRN: String?,
    @JsonProperty("SN")
    val SN: String?,
    @JsonProperty("StatusCode")
    val StatusCode: String?,
    @JsonProperty("ActionCode")
    val ActionCode: String?,
    @JsonProperty("AuthCode")
    val AuthCode: String?,
    @JsonProperty("Amount")
    val Amount: String?,
    @JsonProperty("DateTime")
    val DateTime: String?,
    @JsonProperty("STAN")
    val STAN: String?,
    @JsonProperty("CardSchemeId")
    val CardSchemeId: String?,
    @JsonProperty("CardNum")
    val CardNum: String?,
    @JsonProperty("CardExp")
    val CardExp: String?,
    @JsonProperty("CardScheme")
    val CardScheme: String?,
    @JsonProperty("CardType")
    val CardType: String?,
    @JsonProperty("AID")
    val AID: String?,
    @JsonProperty("Bankid")
    val Bankid: String?,
    @JsonProperty("MerchantID")
    val MerchantID: String?,
    @JsonProperty("Access_Code")
    var Access_Code: String?,
)
