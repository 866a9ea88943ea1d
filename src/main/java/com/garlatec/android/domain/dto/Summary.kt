/*
 * All fields default to empty strings or zero, so Summary() gives a blank value.
 */
package com.garlatec.android.domain.dto

data class Summary(
    val name: String = "",
    val highest: String = "",
    val percent: Int = 0
)
