/*
 * Response carrying an access code and a remaining-seconds count held as a Long.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseValidateEmail(
    val accessCode: String,
    val remainSeconds: Long,
)
