/*
 * Reacts to tab selection on the goods detail tabs. Every selection tells the header view model
 * whether the first tab is showing. Every selection after the first one also logs a tab click
 * event with goods stats and the selected tab type. Unselect and reselect do nothing.
 */
package goodsdetail.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import kotlinx.coroutines.launch

internal class TabSelectionTracker(
    private val host: GoodsDetailTabsBinder
) : OnTabSelectedListener {
    /**
     * Starts as true, so the first onTabSelected call updates the header but logs nothing.
     */
    private var skipInitialSelection = true

    override fun onTabSelected(tab: Tab?) {
        val viewModel = host.viewModel
        host.lifecycleScope.launch {
            host.contentHeaderViewModel.emitVisibility(tab != null && tab.position == 0)
        }
        if (skipInitialSelection) {
            skipInitialSelection = false
            return
        }
        val basicGoods = viewModel.goodsBasic.value
        val detailGoods = viewModel.goodsDetail.value
        // A null tab maps to index -1, and getOrNull turns that into a null tab type.
        viewModel.screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_GOODS_DETAIL_TAB,
            params = mapOf(
                AnalyticsParam.GOODS_SNO.pairWith(basicGoods?.goods?.sno?.toString()),
                AnalyticsParam.REVIEW_COUNT.pairWith(detailGoods?.goods?.score?.totalReviewCount),
                AnalyticsParam.SALES_PRICE.pairWith(basicGoods?.goods?.priceInfo?.thumbnailPrice),
                AnalyticsParam.LIKE_COUNT.pairWith(detailGoods?.goods?.score?.likesCount),
                AnalyticsParam.TAB.pairWith(host.tabState?.tabs?.getOrNull(tab?.position ?: -1)?.tabType)
            )
        )
    }

    override fun onTabUnselected(tab: Tab?) {
    }

    override fun onTabReselected(tab: Tab?) {
    }
}
