/*
 * Carries optional title and subtitle text, an event sno and subscription state.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class EventSubscribingButton(
    val title: String?,
    val subTitle: String?,
    val eventSno: Long,
    val isSubscribed: Boolean,
)
