package com.garlatec.android.datasource.dao.section

import com.garlatec.android.domain.dto.section.SectionType
import com.google.gson.l_2

/**
 * Only entity is required; type and listId may be null.
 */
data class ResponseOldComponent(
    val type: SectionType?,
    val entity: l_2,
    val listId: String?
)
