package com.braratro.ondemandonduty.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only appRestartInterval has a default, 15. Every URL and key must be supplied, and the b_2 names
 * must match the payload keys exactly.
 */
data class Config(
    @field:b_2("fileUrl")
    val fileUrl: String,
    @field:b_2("geoUrl")
    val geoUrl: String,
    @field:b_2("proxyUrl")
    val proxyUrl: String,
    @field:b_2("profileUrl")
    val profileUrl: String,

    @field:b_2("directionUrl")
    val directionUrl: String,

    @field:b_2("gisUrl")
    val gisUrl: String,

    @field:b_2("etaUrl")
    val etaUrl: String,

    @field:b_2("ezetapUrl")
    val ezetapUrl: String,

    @field:b_2("logUrl")
    val logUrl: String,

    @field:b_2("kafkaEventUrl")
    val kafkaEventUrl: String,

    @field:b_2("kafkaEventKey")
    val kafkaEventKey: String,

    @field:b_2("app_restart_interval")
    val appRestartInterval: Int = 15
)
