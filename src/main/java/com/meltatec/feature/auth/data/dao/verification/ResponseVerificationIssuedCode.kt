/*
 * Holds an issued verification code and its remaining seconds; authCode is null unless the caller
 * passes one.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseVerificationIssuedCode(
    val publicCode: String,
    val remainSeconds: Int,
    val authCode: String? = null
)
