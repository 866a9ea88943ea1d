/*
 * Request body for mobile registration, carrying an auth context, phone number and occupying flag.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestRegisterMobile(
    private val authContext: String,
    private val phoneNumber: String,
    private val isOccupyingMobile: Boolean
)
