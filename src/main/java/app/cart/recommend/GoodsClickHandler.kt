/*
 * Handles a goods click by logging it, reporting the goods' ad if it has one, and then emitting
 * exactly one navigation request. A remote deeplink, when present, takes priority and carries only
 * first_page_rendering. Otherwise a goods-screen intent carries the goods target params plus the
 * rendering and page-recycling flags.
 */
package app.cart.recommend

import analytics.AnalyticsEvent
import app.deeplink.DeeplinkTarget
import app.navigation.NavigationRequest
import app.repository.GoodsAdvertisementStore
import com.meltatec.feature.commerce.domain.entity.goods.ClickableGoods
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/** 
 * 상품 클릭 시 딥링크/광고 트래킹을 처리하는 컴포넌트.
 */
class GoodsClickHandler(
    private val advertisementEventRepository: GoodsAdvertisementStore,
    private val screenContext: ScreenContext
) {

    fun onGoodsClick(
        goods: ClickableGoods,
        logging: Logging?,
        requestCode: Int?,
        allowsPageRecycling: Boolean?
    ) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_GOODS,
            params = logging?.analytics,
            ablyOnlyLog = logging?.ablyOnlyLog
        )

        // Reported before navigation, on both the deeplink and the goods-screen paths.
        goods.ad?.let {
            advertisementEventRepository.updateAdvertisement(it)
        }

        val remoteDeeplink = goods.remoteDeeplink
        if (remoteDeeplink != null) {
            val analytics = mapOf("first_page_rendering" to goods.firstPageRendering)
            screenContext.emit(
                NavigationRequest.DeeplinkFactory.create(
                    uri = remoteDeeplink,
                    extras = analytics,
                )
            )
            // Returning here keeps the goods-screen request below from also being emitted.
            return
        }

        // Here the ad info, list id and list params travel inside the goods target;
        // allowsPageRecycling may be null and is passed as is.
        screenContext.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.GOODS",
                extras = DeeplinkTarget.DeeplinkParams.toParams(
                    DeeplinkTarget.GOODS(
                        goodsSno = goods.goodsSno,
                        adInfo = goods.ad,
                        listId = goods.listId,
                        listParams = goods.listParams
                    )
                ) + mapOf(
                    "first_page_rendering" to goods.firstPageRendering,
                    "KEY_ALLOWS_PAGE_RECYCLING" to allowsPageRecycling,
                ),
            )
        )
    }
}
