/*
 * Wraps a list of OnBoardingStyle entries under a single styles field.
 */
package com.garlatec.android.datasource.dao.onboarding

import com.garlatec.android.domain.dto.onboarding.OnBoardingStyle

data class ResponseStyleOnBoarding(
    val styles: List<OnBoardingStyle>,
)
