/*
 * Builds a BannerPager from a ResponseBannerPager, copying ratio and data unchanged, with
 * isFirstPaging false unless the caller passes true.
 */
@file:JvmName("ResponseBannerPagerKt")

package com.garlatec.android.datasource.dao.banner

import com.garlatec.android.domain.dto.BannerPager

fun ResponseBannerPager.toBannerPager(isFirstPaging: Boolean = false): BannerPager {
    return BannerPager(ratio, data, isFirstPaging)
}
