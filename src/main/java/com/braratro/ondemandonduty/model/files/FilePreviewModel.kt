/*
 * Groups a file's id, type, numeric value, currency, date and name as mutable properties.
 */
package com.braratro.ondemandonduty.model.files

data class FilePreviewModel(
        var id: String,
        var type: String,
        var value: Double,
        var currency: String,
        var date: String,
        var fileName: String)
