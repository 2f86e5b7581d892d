/*
 * Wraps the inner close-order response, which Gson reads from the JSON "body" key; Jackson ignores
 * unknown keys.
 */
package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class MposPaymentCloseOrder(
    @field:SerializedName("body")
    val mposPaymentCloseOrderResponse: MposPaymentCloseOrderResponse
)
