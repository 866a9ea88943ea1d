/*
 * Names two action kinds, OPTION_SHEET and DEEPLINK, with no behavior attached here.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

enum class SelreNoCtaActionType {
    OPTION_SHEET, DEEPLINK
}
