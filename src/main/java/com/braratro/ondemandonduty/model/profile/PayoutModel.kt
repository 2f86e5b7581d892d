/*
 * Holds a deserialized payout summary. The payout, last-update and next-update timestamps, the
 * currency and the total all stay strings, so any parsing falls to the readers.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not listed here are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PayoutModel(
    @JsonProperty("payoutTimestamp")
    var payoutTimestamp: String,
    @JsonProperty("currency")
    var currency: String,
    @JsonProperty("total")
    var total: String,
    @JsonProperty("lastUpdateTimestamp")
    var lastUpdateTimestamp: String,
    @JsonProperty("nextUpdateTimestamp")
    var nextUpdateTimestamp: String
)
