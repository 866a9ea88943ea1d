/*
 * Holds a sort selector: its title, query key, current selection text and the options to choose
 * from.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class SortingGoodsList(
    val title: String,
    val queryKey: String,
    val selectedItemText: String,
    val possibleItems: List<SortingItem>
)
