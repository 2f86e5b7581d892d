package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each client entry lists the partner configurations that belong to it.
 */
@p(ignoreUnknown = true)
data class CardPaymentConfig(
    @b_2("client")
    val client: List<Client>,
)
