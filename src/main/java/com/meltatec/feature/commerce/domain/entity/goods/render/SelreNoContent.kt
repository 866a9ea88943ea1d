package com.meltatec.feature.commerce.domain.entity.goods.render

import kotlin.reflect.KProperty1

/**
 * notNullField references a SelreNoData property; BOTTOM_CTA_BUTTON carries null, so it is
 * tied to no field.
 */
enum class SelreNoContent(val notNullField: KProperty1<SelreNoData, *>?) {
    PRICE(SelreNoData::price),
    NAME(SelreNoData::name),
    STORE(SelreNoData::storeText),
    NUDGING(SelreNoData::nudgingText),
    CHIPS(SelreNoData::chips),
    TOP_NUDGING(SelreNoData::topNudgingText),
    PRICE_DESCRIPTION(SelreNoData::priceDescription),
    CUTOFF(SelreNoData::cutoff),
    BOTTOM_CTA_BUTTON(null)
}
