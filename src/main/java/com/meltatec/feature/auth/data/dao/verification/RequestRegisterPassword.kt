/*
 * Request body for password registration whose private properties can be set only through the
 * constructor.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestRegisterPassword(
    private val email: String,
    private val password: String,
    private val phoneNumber: String,
    private val authContext: String,
)
