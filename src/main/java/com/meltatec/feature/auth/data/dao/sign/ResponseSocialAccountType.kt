/*
 * Response body that carries one social account type as a raw string.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseSocialAccountType(
    val socialAccountType: String
)
