/*
 * Backs a coupon goods list screen: it loads the issued coupon's name and end time once and pages
 * through the goods the coupon applies to. The coupon details reach the screen through the
 * couponName, finishedAt and loading flows. The paging callback grows the goods list and keeps at
 * most one trailing Holder.LoadMore marker. The screen passes in the selected category and total
 * count through setters, and the screen-view event is sent once the coupon request ends, whether
 * it succeeds or fails.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.presentation.sendScreenView
import com.meltatec.arch.analytics.sendClick
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchComposeSingle
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll
import com.meltatec.feature.ably.domain.repository.CouponRepository
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.text.SimpleDateFormat
import java.util.Locale

class CouponGoodsListViewModel(
    stateHandle: SavedStateHandle,
    goodsRepository: GoodsRepository,
    couponRepository: CouponRepository,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel2<Any, String>(screenContext) {
    /**
     * An absent coupon_sno becomes 0L, and that value is used for both the coupon and goods
     * requests.
     */
    private val couponSno: Long = stateHandle.get<Long>("coupon_sno") ?: 0L

    /**
     * Stays null until the coupon loads and stays null if that request fails, so screen analytics
     * then send a null COUPON_NAME.
     */
    private val couponNameFlow = MutableStateFlow<String?>(null)
    val couponName = couponNameFlow.asStateFlow()

    private val finishedAtFlow = MutableStateFlow("")
    val finishedAt = finishedAtFlow.asStateFlow()

    private var selectedCategory: CategoryFilterItem = CategoryFilterItem.default()

    private val loadingFlow = MutableStateFlow(true)
    val loading = loadingFlow.asStateFlow()

    /**
     * Count set by the screen; at most 2 is reported in analytics as a single-category coupon.
     */
    private var totalCount: Int = 0

    val performanceTracker = performanceProvider.create("COUPON_GOODS_LIST")

    init {
        subscribe(MessageIds.CART_CHANGED)

        // Loads the coupon once. The end time is formatted with the Korean locale, so the weekday
        // is a Korean short name and hours and minutes are zero-padded, e.g. 9:05 gives 09시 05분.
        screenContext.launchComposeSingle(
            onSuccess = {
                val coupon = couponRepository.getIssuedCoupon(couponSno)
                performanceTracker.recordSuccess()
                couponNameFlow.value = coupon.couponName
                finishedAtFlow.value = SimpleDateFormat("M/d(E) HH시 mm분", Locale.KOREA).format(coupon.finishedAt)
                loadingFlow.value = false

                sendScreenAnalytics()
            },
            onError = {
                loadingFlow.value = false
                sendScreenAnalytics()
            },
        )

        // Each call fetches the page for the given token and the current category. It returns
        // true, marking the last page, when the server sends no next token.
        launchComposePaging(
            onRequestLoadMore = { nextToken ->
                val result = goodsRepository.getCouponApplicableGoods(
                    couponSno,
                    selectedCategory.getSnoWithoutAll(),
                    nextToken,
                )

                // remove load more
                goodsCards.lastOrNull { it is Holder.LoadMore }?.let { goodsCards.remove(it) }

                addAll(goodsCards, goodsCardMapper.map(result.goods))
                if (result.nextToken != null) {
                    // The marker is added only when another page exists, so the final page ends
                    // without it.
                    goodsCards.add(Holder.LoadMore)
                }
                goodsCards.updateList()

                this.nextToken = result.nextToken

                result.nextToken == null
            },
        )
    }

    /**
     * totalCount is read at send time, so if setTotalCount has not run yet, the 0 reports the
     * coupon as single-category.
     */
    private fun sendScreenAnalytics() {
        analyticsPresenter.sendScreenView(
            additionalParams = mapOf(
                "IS_SINGLE_CATEGORY_COUPON" to (totalCount <= 2),
                "COUPON_NAME" to couponNameFlow.value,
                "COUPON_SNO" to couponSno.toString(),
            ),
        )
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setSelectedCategory(selectedCategory: CategoryFilterItem) {
        this.selectedCategory = selectedCategory
        // The category is stored before the reset so that the reloaded first page queries the new
        // category's sno.
        requestReset()
    }

    fun onPullRefresh() {
        analyticsTracker.sendClick(
            event = AnalyticsEvent.REFRESH_SCREEN,
            attributes = mapOf(
                AnalyticsParam.ACTION.withValue("PULL"),
            ),
        )
        requestReset()
    }
}
