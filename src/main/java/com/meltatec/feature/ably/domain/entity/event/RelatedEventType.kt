/*
 * Lists the three values that RelatedEventBody.type can hold.
 */
package com.meltatec.feature.ably.domain.entity.event

enum class RelatedEventType {
    SINGLE,
    LEFT_RELATED,
    RIGHT_RELATED,
}
