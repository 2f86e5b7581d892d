/*
 * Holds one bill entry read from JSON, with each key such as bill_type or created_at mapped to the
 * same-named property, plus a list of file previews.
 */
package com.braratro.ondemandonduty.model.profile

import com.fasterxml.jackson.annotation.JsonProperty
import com.braratro.ondemandonduty.model.files.FilePreviewModel

data class BillHistoryListModel(

    @JsonProperty("id")
    var id: String,

    @JsonProperty("bill_type")
    var bill_type: String,

    @JsonProperty("amount")
    internal var amount: Double,

    @JsonProperty("currency")
    var currency: String,

    @JsonProperty("created_at")
    var created_at: String,

    @JsonProperty("bill_image")
    var bill_image: String,

    @JsonProperty("fileName")
    var fileName: String,

    var files: List<FilePreviewModel>
)
