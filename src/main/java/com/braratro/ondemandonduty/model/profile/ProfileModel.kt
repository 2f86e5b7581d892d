/*
 * Holds a deserialized courier profile with identity, contact, cash and zone data, and derives
 * display strings from it. getFullName joins the name parts, and getZones flattens pois into text.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileModel(
    @JsonProperty("name")
    var name: String,
    @JsonProperty("surname")
    var surname: String,
    @JsonProperty("identifier")
    var identifier: String,
    @JsonProperty("phoneNumber")
    var phoneNumber: String,
    @JsonProperty("avatar")
    var avatar: String = "",
    @JsonProperty("currency")
    var currency: String,
    @JsonProperty("cashInHand")
    var cashInHand: Float,
    @JsonProperty("cashoutPin")
    var cashoutPin: String,
    @JsonProperty("pois")
    var pois: List<String> = emptyList(),
    @JsonProperty("cash_senters")
    var cash_senters: Int
) {
    /**
     * Joins the two parts with one space, so name "A" and surname "B" give "A B".
     */
    fun getFullName(): String {
        return "$name $surname"
    }

    // Joins the points of interest into one comma-separated string
    fun getZones(): String {
        var zones = ""
        // This guard only skips the loop, because with no entries the loop body would not run
        // anyway.
        if (pois.isNotEmpty()) {
            for (i in pois.indices) {
                zones += pois[i]
                // The separator follows every entry but the last, so ["X","Y","Z"] gives "X, Y,
                // Z".
                if (i != pois.size - 1) {
                    zones += ", "
                }
            }
        }
        return zones
    }
}
