/*
 * Wraps a single non-null serial number from a feedback response.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseFeedback(
    val sno: Long
)
