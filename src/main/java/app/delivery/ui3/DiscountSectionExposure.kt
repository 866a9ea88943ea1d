package app.delivery.ui3

import goodsdetail.discount.DiscountSectionState

/**
 * The experiment whose exposure the price section records once the goods' discount state is
 * loaded: EXP2039, the only experiment that section reads (its variant picks the nudge price
 * layout's look), keyed by number as the app's other exposure log (CHECK_EXP_TARGET "2077") is.
 */
internal val DiscountSectionState.exposureKey: String
    get() = "2039"
