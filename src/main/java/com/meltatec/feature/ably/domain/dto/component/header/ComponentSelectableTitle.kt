/*
 * Holds a selectable header title whose selectedValue uses the same Item type that each Filter
 * lists, with padding left null unless given.
 */
package com.meltatec.feature.ably.domain.dto.component.header

data class ComponentSelectableTitle(
    val title: String,
    val postfix: String,
    val selectedValue: Item,
    val deeplink: String?,
    val filterList: List<Filter>,
    val padding: Padding? = null
) {

    data class Filter(
        val title: String,
        val itemList: List<Item>
    )

    /**
     * Pairs a query name and value with a display name.
     */
    data class Item(
        val queryName: String,
        val queryValue: String,
        val name: String
    )

    data class Padding(
        val top: Int,
        val bottom: Int
    )
}
