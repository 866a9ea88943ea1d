/*
 * Click action for a LikedGoodsViewModel that logs CLICK_EDIT_ON, then emits navigation to a
 * FOLDER_GOODS_EDIT deeplink built from the current filter state.
 */
package app.injection2

import analytics.AnalyticsEvent
import app.deeplink.DeeplinkTarget.FOLDER_GOODS_EDIT as FolderGoodsEditDeeplink
import app.main.LikedGoodsViewModel
import app.main.ViewModelResultHandler
import app.navigation.NavigationRequest.DeeplinkFactory
import com.meltatec.feature.ably.domain.dto.filter.snoWithoutAll

internal class EditFilterReference(
    private val receiver: LikedGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.screenContext.tracker.sendEvent(AnalyticsEvent.CLICK_EDIT_ON)
        // Filters are read at click time; no selected sort gives a null order, and results come
        // back through ViewModelResultHandler.
        receiver.emit(
            DeeplinkFactory.fromTarget(
                FolderGoodsEditDeeplink(
                    categorySno = receiver.filterState.state.value.selectedCategory.snoWithoutAll,
                    order = receiver.filterState.state.value.selectedSort?.key,
                    isFastDelivery = receiver.filterState.state.value.fastDelivery
                ),
                ViewModelResultHandler(receiver)
            )
        )
    }
}
