/*
 * Holds a deserialized revenue record with a type, currency and total, per-category counts, and
 * assigned, delivered and not-delivered order tallies.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RevenueModel(
    @JsonProperty("type")
    var type: String,
    @JsonProperty("currency")
    var currency: String,
    @JsonProperty("total")
    var total: Float,
    @JsonProperty("ecommerceCount")
    var ecommerceCount: Int,
    @JsonProperty("foodCount")
    var foodCount: Int,
    @JsonProperty("groceriesCount")
    var groceriesCount: Int,
    @JsonProperty("postalCount")
    var postalCount: Int,
    @JsonProperty("assignedOrders")
    var assignedOrders: Int,
    @JsonProperty("deliveredOrders")
    var deliveredOrders: Int,
    @JsonProperty("notDeliveredOrders")
    var notDeliveredOrders: Int
) {
    // The summary of ProfileCodFragment reads these three.
    @JsonProperty("revenue")
    var revenue: Float = 0f
    /**
     * These body properties sit outside the constructor, so equals, hashCode, copy and toString
     * ignore them. Jackson sets them after construction, and they stay zero when absent.
     */
    @JsonProperty("payout")
    var payout: Float = 0f
    @JsonProperty("orderCount")
    var orderCount: Int = 0
}
