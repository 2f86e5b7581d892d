package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * Only details has a default; header, amount and value must always be supplied.
 */
@p(ignoreUnknown = true)
data class PayoutItemModel(
    @x_2("header")
    var header: String,
    @x_2("amount")
    var amount: String,
    @x_2("value")
    var value: String,
    @x_2("details")
    var details: List<PayoutItemBreakdownModel> = emptyList()
)
