/*
 * Holds one non-null RelatedEventType, so the type is always set.
 */
package com.garlatec.android.domain.entity.event

data class RelatedEventBody(
    val type: RelatedEventType,
)
