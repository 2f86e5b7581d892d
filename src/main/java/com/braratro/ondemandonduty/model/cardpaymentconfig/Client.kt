package com.braratro.ondemandonduty.model.cardpaymentconfig

import e3.p
import va.b_2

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
