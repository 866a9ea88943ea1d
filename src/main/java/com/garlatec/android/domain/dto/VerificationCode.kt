/*
 * Holds a public code and remaining seconds; authCode is optional and defaults to null.
 */
package com.garlatec.android.domain.dto

data class VerificationCode(
    val publicCode: String,
    val remainSeconds: Int,
    val authCode: String? = null
)
