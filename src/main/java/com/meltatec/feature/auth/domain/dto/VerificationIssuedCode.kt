/*
 * Carries an issued public code, its remaining seconds and an optional auth code.
 */
package com.meltatec.feature.auth.domain.dto

import androidx.annotation.Keep

@Keep
data class VerificationIssuedCode(
    val publicCode: String,
    val remainSeconds: Int,
    val authCode: String? = null
)
