package com.garlatec.android.datasource.dao.filter

import com.garlatec.android.domain.dto.component.filter.ScreenFilterType
import com.google.gson.l_2

/**
 * Title may be null; entity stays as l_2 rather than a typed class.
 */
data class ResponseScreenFilterChildGroup(
    val type: ScreenFilterType,
    val title: String?,
    val entity: l_2
)
