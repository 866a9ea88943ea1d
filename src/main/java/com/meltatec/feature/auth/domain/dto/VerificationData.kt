/*
 * Holds the outcome of a verification step, with an optional code, member and auth code.
 */
package com.meltatec.feature.auth.domain.dto

import androidx.annotation.Keep

@Keep
data class VerificationData(
    val success: Boolean,
    val verificationCode: VerificationCode?,
    val registeredMember: RegisteredMember?,
    val authCode: String? = null
)
