package com.braratro.ondemandonduty.model.cardpaymentconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each partner pairs a type string with its own Detail block.
 */
@p(ignoreUnknown = true)
data class Partner(
    @b_2("type")
    val type: String,
    @b_2("detail")
    val detail: Detail,
)
