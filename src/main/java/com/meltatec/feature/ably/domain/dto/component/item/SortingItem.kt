/*
 * Pairs one sort option's query value and label with its logging data.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.util.entity.logging.Logging

data class SortingItem(
    val queryValue: String,
    val text: String,
    val logging: Logging
)
