package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single response object that cannot be null, so a close-order result always carries its
 * response.
 */
@p(ignoreUnknown = true)
data class MposPaymentCloseOrder(
    @field:b_2("body")
    val mposPaymentCloseOrderResponse: MposPaymentCloseOrderResponse
)
