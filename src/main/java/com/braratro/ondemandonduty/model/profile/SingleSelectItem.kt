/*
 * Holds one bill type, which Jackson reads from the JSON key bill_type.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonProperty

data class SingleSelectItem(
    @JsonProperty("bill_type")
    var billType: String
)
