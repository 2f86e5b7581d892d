/*
 * Jackson reads app update details (latest and minimum build numbers, a message, a download URL
 * and a build type) and ignores unknown keys.
 */
package com.braratro.ondemandonduty.model.serverresponse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppUpdateData(
    @JsonProperty("latest_build_number")
    val latestBuildNumber: String,
    @JsonProperty("min_build_number")
    val minBuildNumber: String,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("app_url")
    val downloadableUrl: String,
    @JsonProperty("build_type")
    val buildType: String
) {
    /**
     * An empty latest build number falls back to "1", so "" gives "1" while "42" stays "42".
     */
    fun getLatestBuild() = if (latestBuildNumber == "") {
        "1"
    } else {
        latestBuildNumber
    }

    /**
     * The minimum build uses the same fallback, and both results stay strings that callers must
     * parse.
     */
    fun getMinBuild() = if (minBuildNumber == "") {
        "1"
    } else {
        minBuildNumber
    }
}
