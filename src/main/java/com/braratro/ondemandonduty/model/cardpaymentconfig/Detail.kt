package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so equals compares references and toString prints no fields, including
 * password.
 */
@p(ignoreUnknown = true)
class Detail(
    @b_2("client_id")
    val clientId: Int,
    @b_2("apiUrl")
    val apiUrl: String,
    @b_2("statusCallRetry")
    val statusCallRetry: Int,
    @b_2("statusCallTimeout")
    val statusCallTimeout: Int,
    @b_2("appKey")
    val appKey: String,
    @b_2("username")
    val username: String,
    @b_2("password")
    val password: String,
    @b_2("accessCode")
    val accessCode: String,
)
