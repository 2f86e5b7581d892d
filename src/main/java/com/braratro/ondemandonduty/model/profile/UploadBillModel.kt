/*
 * Plain mutable holder for a bill's type, currency, image path and float amount.
 */
package com.braratro.ondemandonduty.model.profile

data class UploadBillModel(
    var type: String,
    var currency: String,
    var imagePath: String,
    var amount: Float
)
