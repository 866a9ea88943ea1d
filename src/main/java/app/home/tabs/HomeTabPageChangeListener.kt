/*
 * Watches page changes in the home ViewPager to send swipe analytics and to notify tab fragments.
 * When a drag starts, the view model's selected tab index is saved. onPageSelected then uses that
 * saved index as the previous tab for a SWIPE_TAB_NAVIGATION event and clears it, so a selection
 * without a drag before it sends no event. currentPosition starts from the view model and drives
 * the fragment side. If the page changed, the fragment being left is told onEffectsBound when it
 * implements EffectsBoundListener. The newly selected fragment gets "tabActivated" when it is a
 * TabWebViewFragment.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.activity.EffectsBoundListener
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.home.ui.TabWebViewFragment
import app.main.HomeViewModel
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabType

class HomeTabPageChangeListener(
    private val viewModel: HomeViewModel,
    private val fragmentsByTab: Map<HomeTab, Fragment>,
) : ViewPager.OnPageChangeListener {
    /**
     * Set from the view model at construction; after that only onPageSelected changes it, so it
     * holds the last page this listener saw.
     */
    private var currentPosition: Int = viewModel.selectedTabIndex.value
    /**
     * Non-null only from a drag start until the next selection or idle state.
     */
    private var selectedPosition: Int? = null

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> selectedPosition = viewModel.selectedTabIndex.value
            ViewPager.SCROLL_STATE_IDLE -> selectedPosition = null
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onPageSelected(position: Int) {
        val previousPosition = currentPosition
        currentPosition = position

        // Analytics 전송 (드래그 시작 시 저장된 인덱스 기반)
        selectedPosition?.let { prevIndex ->
            val currentTabs = viewModel.tabs.value
            val currentTab = currentTabs.getOrNull(prevIndex)
            val nextTab = currentTabs.getOrNull(position)
            val screenParams =
                if (currentTab?.type == HomeTabType.WEBVIEW) {
                    mapOf(AnalyticsParam.ProductParamKey.SCREEN.pairWith(currentTab?.screenName))
                } else {
                    emptyMap()
                }
            viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.SWIPE_TAB_NAVIGATION,
                params =
                    screenParams +
                        mapOf(
                            AnalyticsParam.CURRENT_SCREEN_NAME.withValue(currentTab?.screenName),
                            AnalyticsParam.NEXT_SCREEN_NAME.withValue(nextTab?.screenName),
                            AnalyticsParam.PREV_INDEX.withValue(prevIndex),
                            AnalyticsParam.NEXT_INDEX.withValue(position),
                            AnalyticsParam.PREV_LABEL.withValue(currentTab?.name),
                            AnalyticsParam.NEXT_LABEL.withValue(nextTab?.name),
                            AnalyticsParam.POSITION.withValue("UPPER_TAB"),
                        ),
            )
        }
        // Cleared so that a later selection without a new drag is not reported with an old index.
        selectedPosition = null

        // 탭 변경 핸들링
        if (previousPosition != position) {
            (viewModel.tabs.value).getOrNull(previousPosition)?.let { prevTab ->
                (fragmentsByTab[prevTab] as? EffectsBoundListener)?.onEffectsBound()
            }
        }

        (viewModel.tabs.value).getOrNull(position)?.let { currentTab ->
            (fragmentsByTab[currentTab] as? TabWebViewFragment)?.dispatchLifecycleEvent("tabActivated")
        }
    }
}
