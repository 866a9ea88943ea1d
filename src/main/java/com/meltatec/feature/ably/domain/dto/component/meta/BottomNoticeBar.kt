/*
 * Bottom notice bar content: one icon paired with a text string.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class BottomNoticeBar(
    val icon: BottomNoticeBarIcon,
    val text: String
)
