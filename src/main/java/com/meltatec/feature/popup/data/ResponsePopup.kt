/*
 * Response body of the popup fetch; both the popup and its logging data may be absent.
 */
package com.meltatec.feature.popup.data

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.popup.entity.Popup
import com.meltatec.util.entity.logging.Logging

@Keep
@RuntimeKeep
data class ResponsePopup(
    val popup: Popup?,
    val logging: Logging?,
)
