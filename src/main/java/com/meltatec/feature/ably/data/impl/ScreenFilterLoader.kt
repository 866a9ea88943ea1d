/*
 * Fetches a screen's filter definition under a performance trace and flattens every parent group's
 * child groups, in order, into one list for the returned ScreenFilter. Each child's raw entity is
 * parsed into its type's filter class and tagged with its parent's id and title.
 */
package com.meltatec.feature.ably.data.impl

import app.json.JsonUtils
import app.tracing.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilter
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterGroup
import component.convert.NullSkippingMap

class ScreenFilterLoader(
    private val repository: ComponentRepository,
    private val screenId: String,
    private val queryParams: Map<String, Any>
) {
    suspend fun load(): ScreenFilter {
        val filter = PerformanceTracer.trace("screensFilter", "resource") {
            repository.screenApi
                .screensFilter(screenId, NullSkippingMap(queryParams))
        }
        val groups = mutableListOf<ScreenFilterGroup>()
        // Number of child groups that come before the focused parent group
        var condition = 0
        filter.parentGroups.forEachIndexed { groupIndex, parentGroup ->
            if (groupIndex < filter.focusingParentGroupIndex) {
                condition += parentGroup.childGroups.size
            }
            groups.addAll(parentGroup.childGroups.mapIndexed { childIndex, childGroup ->
                ScreenFilterGroup(
                    childGroup.type,
                    childGroup.title,
                    JsonUtils.fromJsonClass(
                        childGroup.entity,
                        childGroup.type.filterClass
                    ) as ScreenFilterEntity,
                    parentGroup.groupId,
                    parentGroup.title,
                    childIndex == 0
                )
            })
        }
        return ScreenFilter(
            filter.previousScreen,
            filter.totalCount,
            condition,
            groups,
            filter.logging
        )
    }
}
