/*
 * Immutable bundle of one goods record with the delivery text, tab URLs, chips, logging and
 * payment details shown alongside it; being a data class, it gets value-based equality, copy() and
 * componentN functions.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.CountdownBanner
import com.meltatec.feature.ably.domain.dto.ExpectedDeliveryDate
import com.meltatec.feature.ably.domain.dto.GoodsDetail
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoChip
import com.meltatec.util.entity.logging.Logging

/**
 * Fields with defaults (webviewUrl, isExistSimilarGoods and the nullable extras) may be omitted at
 * construction; the remaining fields, including nullable ones such as reviewTabUrl, logging,
 * ablyPay and affiliate, must be passed explicitly, even when the value is null.
 */
data class GoodsDetailInformation(
    val goods: GoodsDetail,
    val webviewUrl: String = "",
    val recommendMarketFavorite: Boolean,
    val deliveryInformationDisplay: String,
    val standardDeliveryMessage: String?,
    val deliveryInformationIconUrl: String?,
    val sendExpectedDate: ExpectedDeliveryDate? = null,
    val isExistSimilarGoods: Boolean = false,
    val skinInfo: GoodsSkinInfo? = null,
    val countdownBanner: CountdownBanner? = null,
    val restockNotAvailable: String? = null,
    val hasAlmostSoldoutOption: String? = null,
    val reviewTabUrl: String?,
    val sizeTabUrl: String?,
    val inquiryTabUrl: String?,
    val chips: List<SelreNoChip>,
    val logging: Logging?,
    val syroLixOrderDeadlineTime: String? = null,
    val ablyPay: AblyPayBenefit?,
    val affiliate: GoodsDetailAffiliate?,
)
