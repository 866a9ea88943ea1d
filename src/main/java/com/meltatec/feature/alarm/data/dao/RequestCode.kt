/*
 * Request body holding the single code that the agree and disagree calls send.
 */
package com.meltatec.feature.alarm.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class RequestCode(
    val code: String
)
