package com.braratro.ondemandonduty.model.cardpaymentconfig

import e3.p
import va.b_2

/**
 * Each client entry lists the partner configurations that belong to it.
 */
@p(ignoreUnknown = true)
data class CardPaymentConfig(
    @b_2("client")
    val client: List<Client>,
)
