/*
 * Reply body of validateEmailAuth, carrying memberSno and memberEmail.
 */
package com.meltatec.feature.auth.data.dao.recovery

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseValidateEmailAuth(
    val memberSno: Long,
    val memberEmail: String
)
