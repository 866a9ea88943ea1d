/*
 * Models a product's basic information as an immutable wrapper around a nested Goods record. Its
 * computed properties turn raw string codes into flags. Sale state comes from saleType. Delivery
 * kind comes from comparing deliveryTypeInfo.deliveryType with DeliveryType values, and pre-order
 * status comes from the optional salesMethodInfo. toSignboard builds a brand signboard only when a
 * brand is present.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.commerce.domain.dto.Brand
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.dto.SalesMethod
import com.meltatec.feature.commerce.domain.dto.StandardCategory
import com.meltatec.feature.commerce.domain.dto.goods.GoodsCategory
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription
import com.meltatec.feature.commerce.domain.entity.market.GoodsBasicMarket
import com.meltatec.util.entity.logging.Logging
import java.util.Date

data class GoodsBasic(val goods: Goods) {

    data class Goods(
        val sno: Long,
        val name: String,
        val saleType: String,
        val saleStartAt: Date?,
        val coverImages: List<String>,
        val isOverseasDelivery: Boolean,
        val isNew: Boolean,
        val isDelayed: Boolean,
        val isPossibleApplyingRestockNoti: Boolean,
        val positiveReviewRate: Int,
        val webviewUrl: String,
        val priceInfo: PriceInfo,
        val priceDescription: SelreNoPriceDescription?,
        val market: GoodsBasicMarket,
        val standardCategory: StandardCategory,
        val displayCategories: List<GoodsCategory>,
        val brand: Brand?,
        val deliveryTypeInfo: DeliveryTypeInfo,
        val salesMethodInfo: SalesMethodInfo? = null,
        val redirectDeeplink: String?,
        val logging: Logging? = null,
        val purchaseButtonTitle: String? = null
    ) {
        val isOnSale: Boolean
            get() = saleType == "ON_SALE"

        val isStopSale: Boolean
            get() = saleType == "STOP_SALE"

        /**
         * Both ON_SALE and SALE_WAIT allow adding to cart, so a product still waiting for its sale
         * start qualifies. STOP_SALE or any other code does not.
         */
        val canAddToCart: Boolean
            get() = saleType == "ON_SALE" || saleType == "SALE_WAIT"

        /**
         * Null when displayCategories is empty; otherwise the first listed category wins, so list
         * order matters.
         */
        val displayCategory: GoodsCategory?
            get() = displayCategories.firstOrNull()

        /**
         * Each delivery flag compares the raw deliveryType string with one enum value, so an
         * unrecognised string makes all three flags false.
         */
        val isShakDelivery: Boolean
            get() = deliveryTypeInfo.deliveryType == DeliveryType.SHAK.value

        val isThirdPlDelivery: Boolean
            get() = deliveryTypeInfo.deliveryType == DeliveryType.THIRD_PL.value

        val isSyroLix: Boolean
            get() = deliveryTypeInfo.deliveryType == DeliveryType.TODAY.value

        /**
         * False whenever salesMethodInfo is null, because the safe call yields null, which never
         * equals the pre-order value.
         */
        val isPreOrder: Boolean
            get() = salesMethodInfo?.salesMethod == SalesMethod.PRE_ORDER.value

        /**
         * Returns null without a brand. Otherwise the brand supplies name, image and deeplink, the
         * market supplies its name, and a fixed label and the BRAND type fill the remaining
         * positional arguments.
         */
        fun toSignboard(): GoodsDetailSignboard? = brand?.let {
            GoodsDetailSignboard(
                it.name,
                it.image,
                "브랜드",
                market.name,
                it.deeplink,
                GoodsDetailSignboard.Type.BRAND
            )
        }

        data class DeliveryTypeInfo(
            val iconUrl: String?,
            val deliveryType: String,
            val deliveryBadge: DeliveryBadge? = null
        )

        data class SalesMethodInfo(
            val salesMethod: String,
            val iconUrl: String?,
            val orderStartDate: Date?,
            val orderEndDate: Date?
        )

        data class PriceInfo(
            val consumer: Long,
            val thumbnailPrice: Long,
            val discountRate: Int,
            val baseThumbnailPrice: Long? = null
        )
    }
}
