package app.injection2

import analytics.AnalyticsEvent
import app.deeplink.DeeplinkTarget.FolderGoodsEditDeeplink
import app.main.LikedGoodsViewModel
import app.main.ViewModelResultHandler
import app.navigation.NavigationRequest.DeeplinkFactory
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll

internal class EditFilterReference(
    private val receiver: LikedGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelContext.tracker.sendEvent(AnalyticsEvent.CLICK_EDIT_ON)
        // Filter state is read at click time; the category passes through getSnoWithoutAll, and
        // with no selected sort the sort type is null.
        receiver.navigate(
            DeeplinkFactory.fromDeeplink(
                deeplinkTarget = FolderGoodsEditDeeplink(
                    sno = receiver.filter.state.value.selectedCategory.getSnoWithoutAll(),
                    sortType = receiver.filter.state.value.selectedSort?.key,
                    fastShipping = receiver.filter.state.value.fastDelivery
                ),
                callback = ViewModelResultHandler(receiver)
            )
        )
    }
}
