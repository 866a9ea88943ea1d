/*
 * Keyed custom data entry holding an untyped value map and its click event.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

import com.meltatec.util.entity.logging.Logging

data class CalvaNoCustomData(
    val key: String,
    val value: Map<String, Any>,
    val clickEvent: ClickEvent,
) {
    data class ClickEvent(
        val key: String,
        val name: String,
        val logging: Logging,
    )
}
