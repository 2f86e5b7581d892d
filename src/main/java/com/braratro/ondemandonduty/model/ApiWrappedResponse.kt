/*
 * Generic envelope pairing a numeric code with an optional payload and an optional message.
 */
package com.braratro.ondemandonduty.model

data class ApiWrappedResponse<T>(
    var code: Int = 0,
    var data: T? = null,
    var message: String? = null
)
