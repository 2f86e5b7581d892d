package com.braratro.ondemandonduty.model.ezetap

import e3.p
import e3.x_2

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
