package com.braratro.ondemandonduty.model

import com.google.gson.annotations.SerializedName

/**
 * Only appRestartInterval has a default, 15. Every URL and key must be supplied, and the
 * SerializedName names must match the payload keys exactly.
 */
data class Config(
    @field:SerializedName("fileUrl")
    val fileUrl: String,
    @field:SerializedName("geoUrl")
    val geoUrl: String,
    @field:SerializedName("proxyUrl")
    val proxyUrl: String,
    @field:SerializedName("profileUrl")
    val profileUrl: String,

    @field:SerializedName("directionUrl")
    val directionUrl: String,

    @field:SerializedName("gisUrl")
    val gisUrl: String,

    @field:SerializedName("etaUrl")
    val etaUrl: String,

    @field:SerializedName("ezetapUrl")
    val ezetapUrl: String,

    @field:SerializedName("logUrl")
    val logUrl: String,

    @field:SerializedName("kafkaEventUrl")
    val kafkaEventUrl: String,

    @field:SerializedName("kafkaEventKey")
    val kafkaEventKey: String,

    @field:SerializedName("app_restart_interval")
    val appRestartInterval: Int = 15
)
