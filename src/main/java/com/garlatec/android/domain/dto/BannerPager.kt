/*
 * Groups the banners for one pager with their display ratio and view-all flag, plus an optional
 * sorting token, type and location.
 */
package com.garlatec.android.domain.dto

import com.garlatec.android.domain.dto.banner.BannerType

data class BannerPager(
    val ratio: Double,
    val data: List<Banner> = emptyList(),
    val allowsViewAllBanner: Boolean,
    val sortingToken: String? = null,
    val bannerType: BannerType? = null,
    val bannerLocation: BannerLocation? = null
)
