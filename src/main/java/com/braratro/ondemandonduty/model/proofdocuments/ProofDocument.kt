/*
 * Pairs a numeric code with its description text.
 */
package com.braratro.ondemandonduty.model.proofdocuments

data class ProofDocument(
    var code: Int,
    var description: String
) {
    /**
     * The string form is the description alone, so the code is left out of any text rendering.
     */
    override fun toString(): String {
        return description
    }
}
