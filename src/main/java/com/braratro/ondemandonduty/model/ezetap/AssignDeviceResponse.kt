package com.braratro.ondemandonduty.model.ezetap

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys bind through JsonProperty rather than SerializedName; errorMessage reads "error".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AssignDeviceResponse(
    @JsonProperty("status_code")
    val statusCode: Int,

    @JsonProperty("error")
    val errorMessage: String,

    @JsonProperty("device")
    val device: DeviceInfo
)
