/*
 * Wraps a non-null list of HotdealSection objects in a single value.
 */
package com.garlatec.android.datasource.dao.hotdeal

import com.garlatec.android.domain.dto.hotdeal.HotdealSection

data class ResponseHotdealSectionList(
    val data: List<HotdealSection>
)
