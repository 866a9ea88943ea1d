/*
 * Immutable pair of placeholder and title strings, both required with no defaults.
 */
package com.garlatec.android.domain.dto

data class TextOption(
    val placeholder: String,
    val title: String
)
