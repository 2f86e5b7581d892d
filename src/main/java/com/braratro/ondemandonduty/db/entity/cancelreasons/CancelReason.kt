package com.braratro.ondemandonduty.db.entity.cancelreasons

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

@p(ignoreUnknown = true)
class CancelReason {

    var id: Int = 0

    @field:x_2("name")
    var name: String = ""

    @field:x_2("client_id")
    var clientId: String = ""

    @field:x_2("type")
    var type: String = ""

    @field:x_2("updated_at")
    var updatedAt: String = ""

    /**
     * Starts false and, unlike the fields above, has no x_2 name.
     */
    var selected: Boolean = false

}
