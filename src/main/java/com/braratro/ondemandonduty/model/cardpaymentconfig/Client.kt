/*
 * One client in the config, identified by its numeric id, with its partners read from the
 * ccod_partner key.
 */
package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class Client(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ccod_partner")
    val ccodPartner: List<Partner>,
)
