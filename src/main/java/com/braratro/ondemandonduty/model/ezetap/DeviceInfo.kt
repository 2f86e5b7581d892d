/*
 * Device record from the assign-device response; Jackson fills username from the JSON "id" key,
 * not from a "username" key.
 */
package com.braratro.ondemandonduty.model.ezetap

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceInfo(
    @JsonProperty("id")
    val username: String,

    @JsonProperty("uid")
    val uid: String,

    @JsonProperty("provider")
    val provider: String
)
