/*
 * Holds two fixed sets, two header types and four item types, published through @JvmField as plain
 * static fields for Java callers.
 */
package component.presentation

import com.meltatec.feature.ably.domain.dto.component.ComponentItemType
import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType

object ComponentTypeSets {
    @JvmField
    val headerTypes = setOf(
        ComponentHeaderType.HEADLINE_RELOAD_ONE_LINE,
        ComponentHeaderType.HEADLINE_SELECTABLE_ONE_LINE
    )

    @JvmField
    val itemTypes = setOf(
        ComponentItemType.GOODS_CAROUSEL,
        ComponentItemType.LIVE_PROFILE_BADGE_LIST,
        ComponentItemType.BANNER_WITH_ACTION_BUTTON,
        ComponentItemType.SCROLLABLE_ICON_LIST
    )
}
