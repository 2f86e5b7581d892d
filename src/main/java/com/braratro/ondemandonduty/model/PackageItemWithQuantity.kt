package com.braratro.ondemandonduty.model

import com.google.gson.annotations.SerializedName as b_2

data class PackageItemWithQuantity(
    @b_2("id")
    val id: String,

    @b_2("quantity")
    val quantity: Int
)
