/*
 * Holds a tracking source and a landing target given by type and sno.
 */
package com.meltatec.feature.ably.data.dao.trackinglink

class RequestCreateTrackingLink(
    val trackingSource: String,
    val landing: Landing,
) {
    class Landing(
        val type: String,
        val sno: Long,
    )
}
