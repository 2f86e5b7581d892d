package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonProperty as x_2

/**
 * The amount is a string, not a number. All fields stay mutable after construction.
 */
class MposPaymentRequest(
    @field:x_2("TID")
    var terminalId: String,
    @field:x_2("SN")
    var deviceSerialNumber: String,
    @field:x_2("Amount")
    var amount: String,
    @field:x_2("OrderId")
    var orderId: String,
    @field:x_2("Access_Code")
    var accessCode: String
) {
    /**
     * Builds a request without an amount, which sets amount to an empty string.
     */
    constructor(
        terminalId: String,
        deviceSerialNumber: String,
        orderId: String,
        accessCode: String
    ) : this(terminalId, deviceSerialNumber, "", orderId, accessCode)
}
