/*
 * Card list entry that keeps its item as an unparsed Gson JsonElement, alongside an optional type.
 */
package com.meltatec.feature.ably.domain.dto.component.item.cardlist

import com.google.gson.JsonElement

data class CardListItemRaw(
    override val type: CardListItemType?,
    val itemEntity: JsonElement,
) : CardListItem
