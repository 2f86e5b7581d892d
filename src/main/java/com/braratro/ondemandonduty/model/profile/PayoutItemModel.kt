/*
 * Holds one deserialized payout line, with a header, an amount and a value kept as strings, plus
 * breakdown entries that default to an empty list.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PayoutItemModel(
    @JsonProperty("header")
    var header: String,
    @JsonProperty("amount")
    var amount: String,
    @JsonProperty("value")
    var value: String,
    @JsonProperty("details")
    var details: List<PayoutItemBreakdownModel> = emptyList()
)
