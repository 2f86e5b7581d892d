/*
 * Holds an item id and its quantity, which Gson maps to the JSON keys "id" and "quantity".
 */
package com.braratro.ondemandonduty.model

import com.google.gson.annotations.SerializedName

data class PackageItemWithQuantity(
    @SerializedName("id")
    val id: String,

    @SerializedName("quantity")
    val quantity: Int
)
