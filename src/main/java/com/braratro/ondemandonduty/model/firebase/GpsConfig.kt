/*
 * Read-only settings record that Gson fills by mapping snake_case JSON keys onto camelCase
 * properties through @SerializedName.
 */
package com.braratro.ondemandonduty.model.firebase

import com.google.gson.annotations.SerializedName

data class GpsConfig(
        @SerializedName("accuracy") val accuracy: Int,
        @SerializedName("min_interval") val minInterval: Int,
        @SerializedName("max_interval") val maxInterval: Int,
        @SerializedName("movement_interval") val movementInterval: Int,
        @SerializedName("geofence_interval") val geofenceInterval: Int,
        @SerializedName("heart_beat_interval") val hearyBeatInterval: Int,
        @SerializedName("collect_battery_log") val collectBatteryLog: Boolean
)
