/*
 * Connection and credential settings for one partner: a client_id, the API endpoint, the retry
 * count and timeout for status calls, and login fields. It is a plain class rather than a data
 * class, so it has no generated equals, hashCode, toString or copy, and instances compare by
 * identity.
 */
package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class Detail(
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("apiUrl")
    val apiUrl: String,
    @SerializedName("statusCallRetry")
    val statusCallRetry: Int,
    @SerializedName("statusCallTimeout")
    val statusCallTimeout: Int,
    @SerializedName("appKey")
    val appKey: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("accessCode")
    val accessCode: String,
)
