package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * A client may hold several partners under the ccod_partner key.
 */
@p(ignoreUnknown = true)
data class Client(
    @b_2("id")
    val id: Int,
    @b_2("ccod_partner")
    val ccodPartner: List<Partner>,
)
