/*
 * Root of the card payment config: it holds the client list, and each client owns its own partner
 * list.
 */
package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class CardPaymentConfig(
    @SerializedName("client")
    val client: List<Client>,
)
