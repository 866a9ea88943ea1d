/*
 * Holds one hot deal with a representative item, its goods list, market and viewer count; coupon
 * is the only nullable field, and none have defaults.
 */
package com.garlatec.android.domain.dto

data class Hotdeal(
    val sno: Long,
    val type: Int,
    val title: String,
    val representativeGoods: HotdealGoods,
    val goodsList: List<HotdealGoods>,
    val description: String,
    val previewImageUrl: String,
    val imageUrl: String,
    val market: HotdealMarket,
    val coupon: DownloadableCoupon?,
    val viewerCount: Int,
    val isSoldout: Boolean,
    val isLimited: Boolean
)
