/*
 * Request body that sends publicCode and authCode together with an authContext string.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestNewVerifyCode(
    private val publicCode: String,
    private val authCode: String,
    private val authContext: String,
)
