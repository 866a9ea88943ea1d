package com.meltatec.feature.onboarding

import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto

/** The taste-selection onboarding's data: its sample photos, the member's picks and whether onboarding is still due. */
interface OnboardingRepository {
    suspend fun getOnboardingPhotos(): List<OnBoardingPhoto>

    /** Marks the photo [id] liked ([selected]) or takes the like back. */
    suspend fun setSelected(id: Long, selected: Boolean)

    /** Keeps whether the onboarding is still to be shown. */
    suspend fun updatePreferences(shouldShowOnboarding: Boolean)
}
