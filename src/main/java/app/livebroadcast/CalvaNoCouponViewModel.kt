/*
 * Holds one campaign's goods-registration state. initialSnosState records the registered goods
 * numbers and changes only after a successful repository call, here in removeGoods and in
 * AddGoodsLambda. Each change is also published on events as a RegistrationChange. Failed requests
 * show an error dialog instead.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import story.repository.StoryRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
class CalvaNoCouponViewModel(
    screenContext: ScreenContext,
    val calvaNoRepository: StoryRepository,
) : ScreenViewModel(screenContext) {
    /**
     * If the handle lacks this key, construction fails.
     */
    val campaignSno: Long = screenContext.handle.get<Long>("CAMPAIGN_SNO")
        ?: throw IllegalArgumentException("CAMPAIGN_SNO is required")
    val campaignName: String? = screenContext.handle.get<String>("CAMPAIGN_NAME")
    val selectedSnosState = MutableStateFlow<ListTab>(ListTab.RegisteredTab)
    val selectedSnos = selectedSnosState.asStateFlow()

    /**
     * The element type is nullable, but only non-null Long values are added or removed.
     */
    val initialSnosState = MutableStateFlow<Set<Long?>>(emptySet())
    val initialSnos = initialSnosState.asStateFlow()

    /**
     * This is a default shared flow with no replay, so an emit made while nobody collects is lost.
     */
    val events = MutableSharedFlow<RegistrationChange>()
    val eventsFlow = events.asSharedFlow()

    fun removeGoods(goodsSno: Long) {
        // Analytics is logged before the request, so it records the click even when removal fails.
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_REMOVE_GOODS,
            params = mapOf(
                AnalyticsKey.CAMPAIGN_SNO to campaignSno.toString(),
                AnalyticsKey.GOODS_SNO to goodsSno.toString(),
            ),
        )

        screenContext.launch {
            try {
                calvaNoRepository.removeGoods(campaignSno, listOf(goodsSno))

                // This runs only after removeGoods returns without throwing.
                initialSnosState.value = initialSnosState.value - goodsSno
                events.emit(RegistrationChange(goodsSno, isRegistered = false))
            } catch (e: ResponseException) {
                emit(
                    UiEvent.ErrorDialogEvent(
                        throwable = e,
                        message = "상품 삭제에 실패했습니다",
                    ),
                )
            }
        }
    }
}
