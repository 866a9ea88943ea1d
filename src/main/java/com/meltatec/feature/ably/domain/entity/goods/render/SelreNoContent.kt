package com.meltatec.feature.ably.domain.entity.goods.render

import kotlin.reflect.KProperty1

/**
 * notNullField is a property reference, readable from any SelreNoData instance.
 */
enum class SelreNoContent(val notNullField: KProperty1<SelreNoData, *>) {
    PRICE(SelreNoData::price),
    NAME(SelreNoData::name),
    STORE(SelreNoData::storeText),
    NUDGING(SelreNoData::nudgingText),
    CHIPS(SelreNoData::chips),
    TOP_NUDGING(SelreNoData::topNudgingText),
    PRICE_DESCRIPTION(SelreNoData::priceDescription),

    ;
}
