/*
 * Tracks a mutable processing flag and a timestamp kept as a string.
 */
package com.braratro.ondemandonduty.model.acknowledge

data class AcknowledgeState(
    var isProcessing:Boolean,
    var timeStamp:String,
)
