/*
 * Jackson unwraps a top-level reply into a numeric status code and the update details nested under
 * the data key, and ignores unknown keys.
 */
package com.braratro.ondemandonduty.model.serverresponse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ServerResponse(
    @JsonProperty("status_code")
    val statusCode: Int,
    @JsonProperty("data")
    val appUpdateData: AppUpdateData
)
