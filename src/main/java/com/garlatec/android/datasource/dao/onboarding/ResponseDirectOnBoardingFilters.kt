/*
 * Groups a list of OnBoardingStyle entries with three integer values: minPrice, maxPrice and
 * priceInterval.
 */
package com.garlatec.android.datasource.dao.onboarding

import com.garlatec.android.domain.dto.onboarding.OnBoardingStyle

data class ResponseDirectOnBoardingFilters(
    val styles: List<OnBoardingStyle>,
    val minPrice: Int,
    val maxPrice: Int,
    val priceInterval: Int,
)
