/*
 * Jackson reads an upload reply into a status string and an array of message strings, and skips
 * unknown keys.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UploadResponse(
    @JsonProperty("status")
    var status: String,
    @JsonProperty("message")
    var message: Array<String>
)
