/*
 * Pairs a title string with a colour string, both required.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class RefreshTypo(
    val title: String,
    val color: String
)
