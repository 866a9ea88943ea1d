/*
 * Wraps a filter entity with title, group and type, and keys it by the entity's query name.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.feature.ably.domain.dto.HasPrimaryKey

data class ScreenFilterGroup(
    val type: ScreenFilterType,
    val title: String?,
    val entity: ScreenFilterEntity,
    val groupId: Int,
    val parentTitle: String? = null,
    val isFirstInGroup: Boolean = false,
) : HasPrimaryKey {

    /**
     * Slide uses its min query name; ImageToggle uses the title, else a fixed string, so untitled
     * toggles share one key.
     */
    override val primaryKey: Any
        get() = when (val selectedEntity = entity) {
            is ScreenFilterEntity.Single -> selectedEntity.queryName
            is ScreenFilterEntity.SingleTree -> selectedEntity.queryName
            is ScreenFilterEntity.Multi -> selectedEntity.queryName
            is ScreenFilterEntity.Slide -> selectedEntity.minQueryName
            is ScreenFilterEntity.ImageToggle -> title ?: "ScreenFilterEntity.ImageToggle"
        }
}
