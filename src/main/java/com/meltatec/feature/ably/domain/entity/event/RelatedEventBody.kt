/*
 * Wraps one RelatedEventType value; equality and copy come from the data class.
 */
package com.meltatec.feature.ably.domain.entity.event

data class RelatedEventBody(
    val type: RelatedEventType,
)
