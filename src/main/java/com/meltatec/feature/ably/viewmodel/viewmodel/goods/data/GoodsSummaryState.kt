package com.meltatec.feature.ably.viewmodel.viewmodel.goods.data

import com.meltatec.feature.ably.domain.dto.CountdownBanner

/** What the goods detail's summary section shows besides the goods itself. */
sealed interface GoodsSummaryState {

    /** The goods' countdown banner. */
    data class CountdownBannerState(val banner: CountdownBanner) : GoodsSummaryState

    /** How many were sold; only a positive count is shown. */
    data class SellCountState(val sellCount: Int) : GoodsSummaryState
}
