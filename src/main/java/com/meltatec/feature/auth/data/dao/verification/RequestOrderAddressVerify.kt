/*
 * Request body that sends an address answer for the order orderSno, together with authContext.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class RequestOrderAddressVerify(
    private val orderSno: Long,
    private val answer: String,
    private val authContext: String,
)
