/*
 * Pairs a numeric sno with an image URL string.
 */
package com.garlatec.android.domain.dto.onboarding

data class OnBoardingPhoto(
    val sno: Long,
    val imageUrl: String
)
