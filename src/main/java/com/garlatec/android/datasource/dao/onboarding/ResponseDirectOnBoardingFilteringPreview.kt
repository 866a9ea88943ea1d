/*
 * Carries one integer, totalCount, with no other fields or logic attached.
 */
package com.garlatec.android.datasource.dao.onboarding

data class ResponseDirectOnBoardingFilteringPreview(
    val totalCount: Int
)
