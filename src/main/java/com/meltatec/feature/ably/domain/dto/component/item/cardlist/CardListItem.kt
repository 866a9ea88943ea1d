/*
 * Sealed parent of card list entries, so a when over its implementations needs no else branch;
 * type may be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item.cardlist

sealed interface CardListItem {
    val type: CardListItemType?
}
