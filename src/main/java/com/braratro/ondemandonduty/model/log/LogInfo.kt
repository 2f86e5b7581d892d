/*
 * Read-only pairing of a file name with its path, compared by value.
 */
package com.braratro.ondemandonduty.model.log

data class LogInfo(
        val fileName: String,
        val filePath: String,
)
