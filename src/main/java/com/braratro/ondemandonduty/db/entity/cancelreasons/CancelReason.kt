/*
 * Jackson-mapped cancel reason read from JSON; unknown keys are skipped, and an absent key leaves
 * its field at the empty or zero default.
 */
package com.braratro.ondemandonduty.db.entity.cancelreasons

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CancelReason {

    /**
     * With no JsonProperty, Jackson binds this by its property name, id.
     */
    var id: Int = 0

    @field:JsonProperty("name")
    var name: String = ""

    @field:JsonProperty("client_id")
    var clientId: String = ""

    @field:JsonProperty("type")
    var type: String = ""

    @field:JsonProperty("updated_at")
    var updatedAt: String = ""

    /**
     * Starts false and, unlike the fields above, has no JsonProperty name.
     */
    var selected: Boolean = false

}
