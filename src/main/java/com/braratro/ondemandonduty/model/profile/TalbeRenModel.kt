/*
 * Holds one place read from JSON: identity, file address, distance, coordinates as strings, and
 * open and close times.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonProperty

data class TalbeRenModel(

    @JsonProperty("id")
    var id: String,

    @JsonProperty("name")
    var name: String,

    @JsonProperty("file_address")
    var file_address: String,

    @JsonProperty("distance")
    var distance: Double,

    @JsonProperty("latitude")
    var latitude: String,

    @JsonProperty("longitude")
    var longitude: String,

    @JsonProperty("open_t")
    var open_t: String,

    @JsonProperty("close_t")
    var close_t: String,

    var showBackground: Boolean = false,

    var isClicked: Boolean = false
)
