/*
 * Pairs a file URL with a type label, both required non-null strings.
 */
package com.braratro.ondemandonduty.model

data class FileType(
    val fileUrl: String,
    val type: String
)
