/*
 * Pairs a partner's type string with the Detail that holds that partner's connection settings.
 */
package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class Partner(
    @SerializedName("type")
    val type: String,
    @SerializedName("detail")
    val detail: Detail,
)
