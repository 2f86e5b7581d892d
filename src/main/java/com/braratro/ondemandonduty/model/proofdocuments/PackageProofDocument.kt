/*
 * Gson maps the proof_documents JSON array to a list of per-client document groups.
 */
package com.braratro.ondemandonduty.model.proofdocuments

import com.google.gson.annotations.SerializedName

data class PackageProofDocument(
    @SerializedName("proof_documents")
    val proofDocumentItems: List<ProofDocumentItem>
)
