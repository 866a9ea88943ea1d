package com.garlatec.android.datasource.dao.filter

import com.garlatec.android.domain.dto.component.filter.ScreenFilterType
import com.google.gson.JsonElement

/**
 * Title may be null; entity stays as JsonElement rather than a typed class.
 */
data class ResponseScreenFilterChildGroup(
    val type: ScreenFilterType,
    val title: String?,
    val entity: JsonElement
)
