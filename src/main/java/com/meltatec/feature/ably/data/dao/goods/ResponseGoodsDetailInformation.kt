/*
 * Carries a goods detail response and turns it into the domain GoodsDetailInformation. toEntity
 * passes every field through as is, except ablyPay, which is converted by its own toEntity. A null
 * ablyPay stays null instead of failing.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.data.dao.cart.ResponseCartAblyPayBenefit
import com.meltatec.feature.ably.domain.dto.CountdownBanner
import com.meltatec.feature.ably.domain.dto.ExpectedDeliveryDate
import com.meltatec.feature.ably.domain.dto.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailAffiliate
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailInformation
import com.meltatec.feature.ably.domain.dto.goods.GoodsSkinInfo
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoChip
import com.meltatec.util.entity.logging.Logging

/**
 * Most fields already use domain types such as GoodsDetail or CountdownBanner, so only ablyPay
 * needs a data-to-domain step.
 */
data class ResponseGoodsDetailInformation(
    val goods: GoodsDetail,
    val webviewUrl: String,
    val recommendMarketFavorite: Boolean,
    val deliveryInformationDisplay: String,
    val standardDeliveryMessage: String?,
    val deliveryInformationIconUrl: String?,
    val sendExpectedDate: ExpectedDeliveryDate?,
    val isExistSimilarGoods: Boolean,
    val skinInfo: GoodsSkinInfo?,
    val countdownBanner: CountdownBanner?,
    val restockNotAvailable: String?,
    val hasAlmostSoldoutOption: String?,
    val reviewTabUrl: String?,
    val sizeTabUrl: String?,
    val inquiryTabUrl: String?,
    val chips: List<SelreNoChip>,
    val logging: Logging?,
    val syroLixOrderDeadlineTime: String?,
    val ablyPay: ResponseCartAblyPayBenefit?,
    val affiliate: GoodsDetailAffiliate?,
) {
    fun toEntity(): GoodsDetailInformation {
        // Arguments are positional, so their order must match the GoodsDetailInformation
        // constructor. Neighbouring fields of the same type, such as reviewTabUrl and sizeTabUrl,
        // would still compile if swapped and silently mix up the tabs. A new field must go in the
        // same place in both classes.
        return GoodsDetailInformation(
            goods,
            webviewUrl,
            recommendMarketFavorite,
            deliveryInformationDisplay,
            standardDeliveryMessage,
            deliveryInformationIconUrl,
            sendExpectedDate,
            isExistSimilarGoods,
            skinInfo,
            countdownBanner,
            restockNotAvailable,
            hasAlmostSoldoutOption,
            reviewTabUrl,
            sizeTabUrl,
            inquiryTabUrl,
            chips,
            logging,
            syroLixOrderDeadlineTime,
            ablyPay?.toEntity(),
            affiliate,
        )
    }
}
