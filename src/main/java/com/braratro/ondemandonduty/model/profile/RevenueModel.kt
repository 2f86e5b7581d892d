package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * The category and outcome counts are separate fields; nothing here requires them to sum to
 * assignedOrders.
 */
@p(ignoreUnknown = true)
data class RevenueModel(
    @x_2("type")
    var type: String,
    @x_2("currency")
    var currency: String,
    @x_2("total")
    var total: Float,
    @x_2("ecommerceCount")
    var ecommerceCount: Int,
    @x_2("foodCount")
    var foodCount: Int,
    @x_2("groceriesCount")
    var groceriesCount: Int,
    @x_2("postalCount")
    var postalCount: Int,
    @x_2("assignedOrders")
    var assignedOrders: Int,
    @x_2("deliveredOrders")
    var deliveredOrders: Int,
    @x_2("notDeliveredOrders")
    var notDeliveredOrders: Int
) {
    // The summary of ProfileCodFragment reads these three.
    @x_2("revenue")
    var revenue: Float = 0f
    @x_2("payout")
    var payout: Float = 0f
    @x_2("orderCount")
    var orderCount: Int = 0
}
