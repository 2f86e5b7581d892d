/*
 * Reads a type and a numeric total from JSON and gives the total back as text.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.DecimalFormat

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DistanceCoveredModel(
    @JsonProperty("type")
    var type: String,
    @JsonProperty("total")
    var total: Float
) {
    val distanceInKM: String
        get() {
            // Pattern #.### keeps at most three fraction digits and drops trailing zeros, so 12.5
            // gives "12.5" and 3.14159 gives "3.142".
            val df = DecimalFormat("#.###")
            return df.format(total.toDouble())
        }
}
