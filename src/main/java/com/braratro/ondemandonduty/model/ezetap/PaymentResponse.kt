/*
 * Holds a payment reply read by Jackson: a required success flag plus optional message, error and
 * p2pRequestId strings, each taken from the JSON key of the same name.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read, and any listed key that is absent
 * leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("messageCode") val messageCode: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("errorCode") val errorCode: String? = null,
    @JsonProperty("errorMessage") val errorMessage: String? = null,
    @JsonProperty("realCode") val realCode: String? = null,
    @JsonProperty("apiMessageTitle") val apiMessageTitle: String? = null,
    @JsonProperty("apiMessage") val apiMessage: String? = null,
    @JsonProperty("apiMessageText") val apiMessageText: String? = null,
    @JsonProperty("apiWarning") val apiWarning: String? = null,
    @JsonProperty("p2pRequestId") val p2pRequestId: String? = null
)
