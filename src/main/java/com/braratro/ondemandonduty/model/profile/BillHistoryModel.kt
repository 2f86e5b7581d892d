/*
 * Wraps a driver's bill history: totals kept as strings and the list of bill entries; unknown JSON
 * keys are skipped.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BillHistoryModel(
    @JsonProperty("driver_id")
    var id: String,

    @JsonProperty("value")
    var value: String,

    @JsonProperty("currency")
    var currency: String,

    @JsonProperty("count")
    var count: String,

    @JsonProperty("bills")
    var bills: List<BillHistoryListModel>

)
