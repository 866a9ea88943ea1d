/*
 * Holds the brand search category filter items as one list.
 */
package com.garlatec.android.datasource.dao.department

import com.garlatec.android.domain.dto.filter.BrandSearchCategoryFilterItem

data class ResponseBrandCategoryList(
    val categories: List<BrandSearchCategoryFilterItem>
)
