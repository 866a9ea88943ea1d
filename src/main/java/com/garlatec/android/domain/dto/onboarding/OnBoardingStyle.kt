/*
 * Pairs a numeric sno with a name string.
 */
package com.garlatec.android.domain.dto.onboarding

data class OnBoardingStyle(
    val sno: Long,
    val name: String,
)
