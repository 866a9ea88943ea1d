/*
 * Wraps a response's icons, each an OverviewIcon held inside a LoggableItem.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import com.meltatec.util.entity.logging.LoggableItem

data class ResponseIconsSummary(
    val iconList: List<LoggableItem<OverviewIcon>>
)
