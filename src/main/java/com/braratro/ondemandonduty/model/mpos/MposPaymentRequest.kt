/*
 * Jackson serializes this payment request under the uppercase keys on its fields.
 */
package com.braratro.ondemandonduty.model.mpos

import com.fasterxml.jackson.annotation.JsonProperty

class MposPaymentRequest(
    @field:JsonProperty("TID")
    var terminalId: String,
    @field:JsonProperty("SN")
    var deviceSerialNumber: String,
    @field:JsonProperty("Amount")
    var amount: String,
    @field:JsonProperty("OrderId")
    var orderId: String,
    @field:JsonProperty("Access_Code")
    var accessCode: String
) {
    /**
     * For requests without an amount, amount is set to an empty string because its type does not
     * allow null.
     */
    constructor(
        terminalId: String,
        deviceSerialNumber: String,
        orderId: String,
        accessCode: String
    ) : this(terminalId, deviceSerialNumber, "", orderId, accessCode)
}
