/*
 * Lists the three kinds of item a navigation bar can show.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

enum class NavigationBarItemType {
    CART,
    SEARCH,
    REFETCHABLE_TEXT_ICON
}
