package com.braratro.ondemandonduty.model.ezetap

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * Property username is filled from the key "id", not "username".
 */
@p(ignoreUnknown = true)
data class DeviceInfo(
    @x_2("id")
    val username: String,

    @x_2("uid")
    val uid: String,

    @x_2("provider")
    val provider: String
)
