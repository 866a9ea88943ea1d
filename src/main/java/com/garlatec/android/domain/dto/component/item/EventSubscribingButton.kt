/*
 * Button data carrying two titles, an eventSno and whether it is subscribed.
 */
package com.garlatec.android.domain.dto.component.item

data class EventSubscribingButton(
    val title: String,
    val subTitle: String,
    val eventSno: Long,
    val isSubscribed: Boolean
)
