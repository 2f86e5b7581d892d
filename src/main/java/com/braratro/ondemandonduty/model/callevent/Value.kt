/*
 * Groups driver, order, employee, client and store details with point, state, timestamp and
 * origin, all as non-null strings.
 */
package com.braratro.ondemandonduty.model.callevent

data class Value(
    val driver_id: String,
    val order_id: String,
    val order_number: String,
    val point: String,
    val state: String,
    val employee_id: String,
    val driver_name: String,
    val client_id: String,
    val store_name: String,
    val timestamp: String,
    val origin: String
)
