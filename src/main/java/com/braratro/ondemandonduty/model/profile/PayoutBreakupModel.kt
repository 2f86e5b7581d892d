/*
 * Reads the breakout list of payout items from JSON, empty when the key is absent; other keys are
 * ignored.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class PayoutBreakupModel(
    @JsonProperty("breakout")
    var breakout: List<PayoutItemModel> = emptyList()

)
