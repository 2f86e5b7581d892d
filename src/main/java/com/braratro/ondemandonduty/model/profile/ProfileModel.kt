package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as x_2

@p(ignoreUnknown = true)
data class ProfileModel(
    @x_2("name")
    var name: String,
    @x_2("surname")
    var surname: String,
    @x_2("identifier")
    var identifier: String,
    @x_2("phoneNumber")
    var phoneNumber: String,
    @x_2("avatar")
    var avatar: String = "",
    @x_2("currency")
    var currency: String,
    @x_2("cashInHand")
    var cashInHand: Float,
    @x_2("cashoutPin")
    var cashoutPin: String,
    @x_2("pois")
    var pois: List<String> = emptyList(),
    @x_2("cash_senters")
    var cash_senters: Int
) {
    /**
     * An empty part keeps the separating space, e.g. name "Ann" with empty surname gives "Ann ".
     */
    fun getFullName(): String {
        return "$name $surname"
    }

    // Joins the points of interest into one comma-separated string
    fun getZones(): String {
        // An empty pois list yields an empty string.
        var zones = ""
        if (pois.isNotEmpty()) {
            for (i in pois.indices) {
                zones += pois[i]
                // The separator goes only between items: ["A", "B", "C"] gives "A, B, C".
                if (i != pois.size - 1) {
                    zones += ", "
                }
            }
        }
        return zones
    }
}
