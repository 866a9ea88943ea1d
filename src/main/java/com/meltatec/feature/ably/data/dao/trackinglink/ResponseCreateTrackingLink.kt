/*
 * Result holder that carries only the created link as a string.
 */
package com.meltatec.feature.ably.data.dao.trackinglink

class ResponseCreateTrackingLink(
    val link: String,
)
