package com.meltatec.arch.presentation.viewmodel.navigation

/** The screens and sheets a view model opens through the screen's navigation effects. */
enum class NavigationTarget {
    ATTACH_PHOTO,
    COUPON,
    EMOJI,
    FILTER_SINGLE,
    FOLDER_CHOOSE,
    FOLDER_NAME,
    MAIN_POPUP,
    MARKET_COUPON_REQUESTED,
    OCCUPYING_MOBILE,
    RADIO_BUTTONS,
    RANKING_AGE_FILTER,
    RANKING_MARKET_FILTER,
    RECOMMEND_GOODS,
    SHARE,
    SUGGEST_MARKET,
}
