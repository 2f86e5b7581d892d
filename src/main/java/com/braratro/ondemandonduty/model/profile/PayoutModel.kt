package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * Timestamps and total stay plain strings, so this class does no date or number parsing.
 */
@p(ignoreUnknown = true)
data class PayoutModel(
    @x_2("payoutTimestamp")
    var payoutTimestamp: String,
    @x_2("currency")
    var currency: String,
    @x_2("total")
    var total: String,
    @x_2("lastUpdateTimestamp")
    var lastUpdateTimestamp: String,
    @x_2("nextUpdateTimestamp")
    var nextUpdateTimestamp: String
)
