/*
 * Sign response that holds a token and two flags for new users; isNewToApp defaults to false.
 */
package com.meltatec.feature.auth.data.dao.sign

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseSign(
    val token: String,
    val isNew: Boolean,
    val isNewToApp: Boolean = false,
)
