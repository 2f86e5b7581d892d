/*
 * Holds one named payout line read from JSON, with amount and value kept as strings.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PayoutItemBreakdownModel(
    @JsonProperty("name")
    var header: String,
    @JsonProperty("amount")
    var amount: String,
    @JsonProperty("value")
    var value: String

)
