/*
 * Wraps one optional ResponseFastTimesInfo; popup is null when none is present.
 */
package com.meltatec.feature.ably.data.dao.shakdelivery

data class ResponseFastTimesPopup(
    val popup: ResponseFastTimesInfo?
)
