/*
 * Holds the second confirm response shape, whose only content is a registered member that may be
 * null.
 */
package com.meltatec.feature.auth.data.dao.verification

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.auth.data.dao.sign.ResponseRegisteredMember

@Keep
@RuntimeKeep
data class ResponseVerificationConfirmV2(
    val registeredMember: ResponseRegisteredMember?,
)
