/*
 * Holds a sorting list: its title, query key, selected item text and possible items.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class SortingGoodsList(
    val title: String,
    val queryKey: String,
    val selectedItemText: String,
    val possibleItems: List<SortingItem>, // 아이템 리스트
)
