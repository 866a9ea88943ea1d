/*
 * Request body for the display-event POST, naming the executable and the optional creative shown.
 */
package com.meltatec.feature.ably.calbetor.data.dto

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class RequestDisplayEvent(
    val executableId: Long,
    val creativeId: Long?
)
