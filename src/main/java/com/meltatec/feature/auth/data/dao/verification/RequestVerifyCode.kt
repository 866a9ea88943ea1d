/*
 * Request body pairing a public code with an auth code.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestVerifyCode(
    private val publicCode: String,
    private val authCode: String,
)
