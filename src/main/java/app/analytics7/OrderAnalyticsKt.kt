/*
 * Builds flat key-value maps for analytics events from a completed order's line parameters and
 * from an order summary. buildAirbridgeParams and toGoodsParams read
 * ResponseCompleteOrder.OrderParams, and buildAirbridgeParams nests the single product map made by
 * toProductParams. toCouponParams and toTotalAmountParams read AnalyticsOrder. Functions keep no
 * state, and missing nested values become null entries rather than absent keys.
 */
package app.analytics7

import com.meltatec.feature.ably.domain.dto.order.ResponseCompleteOrder
import analytics4.AnalyticsOrder
import analytics.AnalyticsParam
import analytics.AnalyticsParam.ProductParamKey
/**
 * The value is unit price times quantity as a Long, so price 12000 with ea 3 gives 36000. It is
 * null when goods or its linked option is null.
 */
internal fun buildAirbridgeParams(orderParams: ResponseCompleteOrder.OrderParams): Map<String, Any?> {
    return mapOf(
        "airbridge.action" to orderParams.market?.marketTypeData?.name,
        "airbridge.label" to orderParams.goods?.category?.name,
        "airbridge.value" to orderParams.goods?.linkedOption?.let { (it.price * orderParams.ea).toLong() },

        AnalyticsParam.GOODS_SNO to orderParams.goods?.sno.toString(),
        AnalyticsParam.GOODS_NAME to orderParams.goods?.name,

        AnalyticsParam.MARKET_SNO to orderParams.market?.sno.toString(),
        AnalyticsParam.MARKET_NAME to orderParams.market?.name,

        AnalyticsParam.CATEGORY_SNO to orderParams.goods?.category?.sno?.toString(),
        AnalyticsParam.CATEGORY_NAME to orderParams.goods?.category?.name,
        AnalyticsParam.STANDARD_CATEGORY_SNO to orderParams.goods?.standardCategory?.sno?.toString(),
        AnalyticsParam.STANDARD_CATEGORY_NAME to orderParams.goods?.standardCategory?.name,

        "products" to listOf<Map<String, Any?>>(orderParams.toProductParams()),
        "currency" to "KRW",
    )
}

/**
 * Puts each coupon list in the map twice: whole under one key, and one entry per element under
 * numbered keys.
 */
internal fun toCouponParams(analyticsOrder: AnalyticsOrder): Map<String, Any?> {
    val orderResultCouponSnos = analyticsOrder.couponSnos
    val orderResultCouponNames = analyticsOrder.couponNames

    // The map is mutable so the numbered coupon keys can be appended, then it is returned as a
    // read-only Map.
    return mutableMapOf(
        AnalyticsParam.ORDER_SNO to analyticsOrder.orderSno,
        AnalyticsParam.COUPON_SNOS to orderResultCouponSnos,
        AnalyticsParam.COUPON_NAMES to orderResultCouponNames,
        AnalyticsParam.COUPON_DISCOUNT_RATES to analyticsOrder.couponDiscountRates,
        AnalyticsParam.COUPON_DISCOUNT_PRICES to analyticsOrder.couponDiscountPrices,
        AnalyticsParam.PAYMENT_TYPE to analyticsOrder.paymentType,
        AnalyticsParam.POINT_USED to analyticsOrder.pointUsed,
    ).apply {
        // Numbering starts at 1, so coupon snos [s1, s2] add COUPON_SNO_1 = s1 and COUPON_SNO_2 =
        // s2. A null list adds no numbered keys.
        orderResultCouponSnos?.forEachIndexed { index: Int, s: String ->
            put("${AnalyticsParam.COUPON_SNO}_${index + 1}", s)
        }
        // Coupon names are numbered the same way.
        orderResultCouponNames?.forEachIndexed { index: Int, s: String ->
            put("${AnalyticsParam.COUPON_NAME}_${index + 1}", s)
        }
    }.toMap()
}

/**
 * Copies the four order totals as they are.
 */
internal fun toTotalAmountParams(analyticsOrder: AnalyticsOrder): Map<String, Any?> {
    return mapOf(
        AnalyticsParam.TOTAL_ORDER_QUANTITY to analyticsOrder.totalOrderQuantity,
        AnalyticsParam.TOTAL_ORDER_AMOUNT to analyticsOrder.totalOrderAmount,
        AnalyticsParam.TOTAL_DISCOUNT_AMOUNT to analyticsOrder.totalDiscountAmount,
        AnalyticsParam.TOTAL_PAYMENT_AMOUNT to analyticsOrder.totalPaymentAmount,
    )
}

/**
 * Builds the per-item map: __PRICE is the unit price, and __REVENUE is that price times ea.
 * MARKET_TYPE_SNO uses only the market's first type sno and is null when that list is null or
 * empty.
 */
internal fun toGoodsParams(orderParams: ResponseCompleteOrder.OrderParams): Map<String, Any?> {
    return mapOf(
        ProductParamKey.__PRICE to orderParams.goods?.linkedOption?.price,
        ProductParamKey.__PRODUCTID to orderParams.goods?.sno.toString(),
        ProductParamKey.__QUANTITY to orderParams.ea,
        ProductParamKey.__REVENUE to orderParams.goods?.linkedOption?.let { (it.price * orderParams.ea).toLong() },

        AnalyticsParam.GOODS_SNO to orderParams.goods?.sno.toString(),
        AnalyticsParam.GOODS_NAME to orderParams.goods?.name,

        AnalyticsParam.MARKET_TYPE to orderParams.market?.marketClientDisplayTypeName,
        AnalyticsParam.MARKET_TYPE_SNO to orderParams.market?.marketTypeSnos?.firstOrNull()?.toString(),
        AnalyticsParam.MARKET_SNO to orderParams.market?.sno.toString(),
        AnalyticsParam.MARKET_NAME to orderParams.market?.name,

        AnalyticsParam.CATEGORY_SNO to orderParams.goods?.category?.sno?.toString(),
        AnalyticsParam.CATEGORY_NAME to orderParams.goods?.category?.name,
        AnalyticsParam.STANDARD_CATEGORY_SNO to orderParams.goods?.standardCategory?.sno?.toString(),
        AnalyticsParam.STANDARD_CATEGORY_NAME to orderParams.goods?.standardCategory?.name,

        AnalyticsParam.GOODS_OPTION_SNO to orderParams.goodsOptionSno.toString(),
        AnalyticsParam.DISCOUNT_RATE to orderParams.goods?.linkedOption?.salePercentage,
        AnalyticsParam.SALES_PRICE to orderParams.goods?.linkedOption?.let {
            // SALES_PRICE is kept only when positive, so price 15000 stays 15000 but price 0
            // becomes null.
            it.price.takeIf { price: Long -> price > 0 }
        },

        AnalyticsParam.DELIVERY_TYPE to orderParams.deliveryType,
        AnalyticsParam.DELIVERY_SERVICE_TYPE to orderParams.deliveryServiceType,

        AnalyticsParam.IS_NEW to orderParams.goods?.isNew,
    )
}

/**
 * Takes the price from paymentPrice rather than the linked option's price, and keeps a null goods
 * or market sno as null.
 */
internal fun ResponseCompleteOrder.OrderParams.toProductParams(): Map<String, Any?> {
    return mapOf(
        "productID" to this.goods?.sno?.toString(),
        "name" to this.goods?.name,
        "currency" to "KRW",
        "price" to this.paymentPrice,
        "quantity" to this.ea,
        "brandID" to this.market?.sno?.toString(),
        "brandName" to this.market?.name,
    )
}
