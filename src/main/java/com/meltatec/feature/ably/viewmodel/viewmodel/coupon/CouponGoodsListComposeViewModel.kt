/*
 * Drives a coupon goods list screen that pages through the goods a coupon applies to, filtered by
 * the selected category. The init block registers a page loader with launchTask and then calls
 * loadFirstPage, so the loader is in place before the first load. Each later page reuses the token
 * saved in nextToken. The category state is built with requestReset, so a category change reloads
 * from the first page.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.sendClick
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll
import com.meltatec.feature.ably.data.impl.GoodsRepository
import app.goods.carousel.GoodsItemPresenter2
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import selreno.SelreNoMapper as GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.state.coupongoods.CategoryState
import com.meltatec.feature.ably.viewmodel.state.coupongoods.IssuedCouponState

class CouponGoodsListComposeViewModel(
    stateHandle: SavedStateHandle,
    goodsRepository: GoodsRepository,
    issuedCouponStateFactory: IssuedCouponState.IssuedCouponStateFactory,
    categoryStateFactory: CategoryState.CategoryStateFactory,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel2<GoodsItemPresenter2, String>(screenContext) {
    /**
     * A missing coupon_sno falls back to 0L instead of failing, and that 0L is still sent with
     * every goods request.
     */
    private val couponSno: Long = stateHandle.get<Long>("coupon_sno") ?: 0L

    /**
     * The lambda reads categoryState only when it runs: 2 or fewer category items give true, and 3
     * give false.
     */
    val issuedCouponState = issuedCouponStateFactory.create {
        mapOf(
            AnalyticsParam.IS_SINGLE_CATEGORY_COUPON.withValue(categoryState.items.value.size <= 2),
        )
    }

    val categoryState = categoryStateFactory.create(::requestReset)

    val performanceTracker = performanceProvider.create("COUPON_GOODS_LIST")

    init {
        showMessage(MessageIds.CART_CHANGED)

        launchTask { token ->
            val result = goodsRepository.getCouponApplicableGoods(
                couponSno,
                categoryState.selectedCategorySno.value.getSnoWithoutAll(),
                token,
            )

            applyItems(feedLiveData(), goodsCardMapper.mapStandardGoods(result.goods))
            feedLiveData().notifyChanged()

            // A null token is stored as an empty string, so the return value below, not this
            // field, tells launchTask the last page has loaded.
            nextToken = result.nextToken ?: ""

            performanceTracker.stop()

            result.nextToken == null
        }
        loadFirstPage()
    }

    fun onPullRefresh() {
        analyticsTracker.sendClick(
            event = AnalyticsEvent.REFRESH_SCREEN,
            params = mapOf(AnalyticsParam.ACTION.withValue("PULL")),
        )
        requestReset()
    }
}
