/*
 * Describes a category by sno, name, image URL and a deeplink that may be null.
 */
package com.garlatec.android.domain.dto.onboarding

data class OnBoardingCategory(
    val sno: Long,
    val name: String,
    val categoryRepresentiveImageUrl: String,
    val deeplink: String?,
) {
    companion object {
        /**
         * Shared constant with sno -1, an empty image URL and a null deeplink.
         */
        val ALL = OnBoardingCategory(-1L, "전체", "", null)
    }

}
