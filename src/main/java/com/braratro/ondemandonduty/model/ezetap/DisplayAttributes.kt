/*
 * With no serializer annotations, its one field is written under the name externalRefNumber.
 */
package com.braratro.ondemandonduty.model.ezetap

data class DisplayAttributes(
    val externalRefNumber: String
)
