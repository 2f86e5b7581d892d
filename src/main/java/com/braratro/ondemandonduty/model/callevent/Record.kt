package com.braratro.ondemandonduty.model.callevent

/**
 * One Kafka REST record: the event sits under "value".
 */
data class Record(
    val value: Value
)
