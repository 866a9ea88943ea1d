/*
 * Holds a banner ratio and a banner list; Gson fills data from the JSON key "data" or "banners".
 */
package com.garlatec.android.datasource.dao.banner

import com.garlatec.android.domain.dto.Banner

import com.google.gson.annotations.SerializedName

data class ResponseBannerPager(
    val ratio: Double,
    @field:SerializedName(alternate = ["banners"], value = "data")
    val data: List<Banner>
)
