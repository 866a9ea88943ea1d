/*
 * Builds flat analytics parameter maps from goods and market models, with one top-level function
 * for each source type and aspect: goods identity, list position, market, reviews and likes. Each
 * function reads only its argument and returns a new map. Values the model may lack are passed on
 * as null through safe calls rather than being left out of the call. Standard and basic goods get
 * parallel functions because their models differ in which fields are nullable and in where price
 * and category live. The GoodsAnalyticsParams object forwards to these functions for callers that
 * go through it.
 */
package app.analytics7

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.feature.commerce.domain.entity.goods.LikeableGoods
import analytics.AnalyticsParam
/**
 * Key of the top-level currency entry; the per-product map writes the same key as a literal.
 */
private const val KEY_CURRENCY = "currency"

/**
 * Builds an airbridge-shaped map: action, label and value come from market type, category name and
 * price, and a one-element products list describes the goods. The currency is fixed to KRW both in
 * the product and at the top level, and the price appears in both places.
 */
fun toLikeableGoodsParams(goods: LikeableGoods): Map<String, Any?> =
    mapOf(
        "airbridge.action" to goods.marketType,
        "airbridge.label" to goods.categoryName,
        "airbridge.value" to goods.price,
        "products" to
            listOf(
                mapOf(
                    "productID" to goods.goodsSno.toString(),
                    "name" to goods.name,
                    "currency" to "KRW",
                    "price" to goods.price,
                    "brandID" to goods.marketSno.toString(),
                    "brandName" to goods.marketName,
                ),
            ),
        KEY_CURRENCY to "KRW",
    )

/**
 * Category and standard category are optional on a standard goods, so their sno and name become
 * null when absent. The sales price comes from the linked option and is kept only when positive:
 * 12000 stays 12000, while 0 or a missing option gives null.
 */
fun toStandardGoodsParams(goods: GoodsStandard): Map<String, Any?> =
    mapOf(
        AnalyticsParam.GOODS_SNO.toPair(goods.sno.toString()),
        AnalyticsParam.GOODS_NAME.toPair(goods.name),
        AnalyticsParam.CATEGORY_SNO.toPair(goods.category?.sno?.toString()),
        AnalyticsParam.CATEGORY_NAME.toPair(goods.category?.name),
        AnalyticsParam.STANDARD_CATEGORY_SNO.toPair(goods.standardCategory?.sno?.toString()),
        AnalyticsParam.STANDARD_CATEGORY_NAME.toPair(goods.standardCategory?.name),
        AnalyticsParam.IS_NEW.toPair(goods.isNew),
        AnalyticsParam.IS_AD.toPair(goods.isAdvertisement),
        AnalyticsParam.DELIVERY_TYPE.toPair(goods.deliveryType),
        AnalyticsParam.DISCOUNT_RATE.toPair(goods.discountRate),
        AnalyticsParam.SALES_PRICE.toPair(goods.linkedOption?.price?.takeIf { it > 0 }),
    )

/**
 * Unlike the standard variant, the standard category is required here, and the display category
 * may be absent along with its parent category. Both parent fields are null when either one is
 * missing. The sales price is the thumbnail price, kept only when it is above 0. This variant also
 * adds the positive review rate.
 */
fun toBasicGoodsParams(goods: GoodsBasic.Goods): Map<String, Any?> =
    mapOf(
        AnalyticsParam.GOODS_SNO.toPair(goods.sno.toString()),
        AnalyticsParam.GOODS_NAME.toPair(goods.name),
        AnalyticsParam.CATEGORY_SNO.toPair(goods.displayCategory?.sno?.toString()),
        AnalyticsParam.CATEGORY_NAME.toPair(goods.displayCategory?.name),
        AnalyticsParam.STANDARD_CATEGORY_SNO.toPair(goods.standardCategory.sno.toString()),
        AnalyticsParam.STANDARD_CATEGORY_NAME.toPair(goods.standardCategory.name),
        AnalyticsParam.PARENT_CATEGORY_SNO.toPair(goods.displayCategory?.parentCategory?.sno?.toString()),
        AnalyticsParam.PARENT_CATEGORY_NAME.toPair(goods.displayCategory?.parentCategory?.name),
        AnalyticsParam.IS_NEW.toPair(goods.isNew),
        AnalyticsParam.REVIEW_RATING.toPair(goods.positiveReviewRate),
        AnalyticsParam.DELIVERY_TYPE.toPair(goods.deliveryTypeInfo.deliveryType),
        AnalyticsParam.DISCOUNT_RATE.toPair(goods.priceInfo.discountRate),
        AnalyticsParam.SALES_PRICE.toPair(goods.priceInfo.thumbnailPrice.takeIf { it > 0 }),
    )

/**
 * Reads only the like count from the detail's score.
 */
fun toLikeCountParams(goodsDetail: GoodsDetail.Goods): Map<String, Any?> =
    mapOf(
        AnalyticsParam.LIKE_COUNT.toPair(goodsDetail.score.likesCount),
    )

/**
 * The list index is stored as text and parsed here: "3" becomes 3, while a non-numeric value such
 * as "3a" or a missing index becomes null.
 */
fun toListParams(goods: GoodsStandard): Map<String, Any?> =
    mapOf(
        AnalyticsParam.LIST_ID.toPair(goods.listId),
        AnalyticsParam.LIST_INDEX.toPair(goods.listIndex?.toIntOrNull()),
        AnalyticsParam.LIST_PARAMS.toPair(goods.listParams),
    )

/**
 * The market type is optional on a standard goods, so its name and sno may be null.
 */
fun toMarketParams(goods: GoodsStandard): Map<String, Any?> =
    mapOf(
        AnalyticsParam.MARKET_SNO.toPair(goods.market.sno.toString()),
        AnalyticsParam.MARKET_NAME.toPair(goods.market.name),
        AnalyticsParam.MARKET_TYPE.toPair(goods.market.marketType?.name),
        AnalyticsParam.MARKET_TYPE_SNO.toPair(goods.market.marketType?.sno?.toString()),
    )

/**
 * Same keys as toMarketParams, but a basic goods always has a market type, so no null checks are
 * needed.
 */
fun toBasicMarketParams(goods: GoodsBasic.Goods): Map<String, Any?> =
    mapOf(
        AnalyticsParam.MARKET_SNO.toPair(goods.market.sno.toString()),
        AnalyticsParam.MARKET_NAME.toPair(goods.market.name),
        AnalyticsParam.MARKET_TYPE.toPair(goods.market.marketType.name),
        AnalyticsParam.MARKET_TYPE_SNO.toPair(goods.market.marketType.sno.toString()),
    )

/**
 * Takes the review count from the detail's score, not from the goods itself as toReviewParams
 * does.
 */
fun toReviewCountParams(goods: GoodsDetail.Goods): Map<String, Any?> =
    mapOf(
        AnalyticsParam.REVIEW_COUNT.toPair(goods.score.totalReviewCount),
    )

fun toReviewParams(goods: GoodsStandard): Map<String, Any?> =
    mapOf(
        AnalyticsParam.REVIEW_COUNT.toPair(goods.totalReviewCount),
        AnalyticsParam.REVIEW_RATING.toPair(goods.positiveReviewRate),
    )

/**
 * The same mappings for callers that name them through the object. [of] gives the market params of
 * a goods basic (the brand-home click and display add the goods and brand themselves).
 */
object GoodsAnalyticsParams {
    fun of(goods: GoodsBasic.Goods): Map<String, Any?> = app.analytics7.toBasicMarketParams(goods)

    // Each member forwards unchanged to the top-level function of the same name. The package
    // qualifier is required, because inside the object a bare call would resolve to the member
    // itself and recurse endlessly.
    fun toLikeableGoodsParams(goods: LikeableGoods): Map<String, Any?> = app.analytics7.toLikeableGoodsParams(goods)

    fun toStandardGoodsParams(goods: GoodsStandard): Map<String, Any?> = app.analytics7.toStandardGoodsParams(goods)

    fun toBasicGoodsParams(goods: GoodsBasic.Goods): Map<String, Any?> = app.analytics7.toBasicGoodsParams(goods)

    fun toLikeCountParams(goodsDetail: GoodsDetail.Goods): Map<String, Any?> = app.analytics7.toLikeCountParams(goodsDetail)

    fun toListParams(goods: GoodsStandard): Map<String, Any?> = app.analytics7.toListParams(goods)

    fun toMarketParams(goods: GoodsStandard): Map<String, Any?> = app.analytics7.toMarketParams(goods)

    fun toBasicMarketParams(goods: GoodsBasic.Goods): Map<String, Any?> = app.analytics7.toBasicMarketParams(goods)

    fun toReviewCountParams(goods: GoodsDetail.Goods): Map<String, Any?> = app.analytics7.toReviewCountParams(goods)

    fun toReviewParams(goods: GoodsStandard): Map<String, Any?> = app.analytics7.toReviewParams(goods)
}
