package com.braratro.ondemandonduty.model.ezetap

/**
 * One step of a card payment as the payment screen sees it: id is a PaymentState code, message
 * the text shown with it (may be null when an error carries none).
 */
data class PaymentStatus(
    val id: Int,
    val message: String?
)
