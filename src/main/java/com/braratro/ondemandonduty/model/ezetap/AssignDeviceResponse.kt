package com.braratro.ondemandonduty.model.ezetap

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * Keys bind through x_2 rather than b_2; errorMessage reads "error".
 */
@p(ignoreUnknown = true)
data class AssignDeviceResponse(
    @x_2("status_code")
    val statusCode: Int,

    @x_2("error")
    val errorMessage: String,

    @x_2("device")
    val device: DeviceInfo
)
