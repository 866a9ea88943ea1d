/*
 * Request body that carries only the phone number the code is requested for.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestGetCode(
    private val phoneNumber: String,
)
