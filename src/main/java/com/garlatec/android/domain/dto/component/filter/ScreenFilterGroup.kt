/*
 * Describes one filter group on a screen, keyed through HasPrimaryKey by a query name that is
 * taken from its filter entity.
 */
package com.garlatec.android.domain.dto.component.filter

import com.garlatec.android.domain.dto.HasPrimaryKey

data class ScreenFilterGroup(
    val type: ScreenFilterType,
    val title: String?,
    val entity: ScreenFilterEntity,
) : HasPrimaryKey {
    /**
     * Slide entities supply the key from minQueryName, while every other variant supplies its
     * queryName.
     */
    override val primaryKey: Any get() =
        when (entity) {
            is ScreenFilterEntity.Single -> entity.queryName
            is ScreenFilterEntity.SingleTree -> entity.queryName
            is ScreenFilterEntity.Multi -> entity.queryName
            is ScreenFilterEntity.Slide -> entity.minQueryName
        }
}
