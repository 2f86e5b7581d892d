/*
 * Gson reads one client's name and that client's proof documents from the client_name and
 * documents keys.
 */
package com.braratro.ondemandonduty.model.proofdocuments

import com.google.gson.annotations.SerializedName

data class ProofDocumentItem(
    @SerializedName("client_name") val clientName: String,
    @SerializedName("documents") val documents: List<ProofDocument>
)
