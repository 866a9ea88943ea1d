/*
 * Holds an error with an optional code and a required message.
 */
package com.garlatec.android.domain.dto

data class RestError(
    val code: String?,
    val message: String
)
