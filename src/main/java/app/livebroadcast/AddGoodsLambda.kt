/*
 * Adds one goods item to the view model's campaign, then updates the shared view-model state. The
 * state update, the RegistrationChange event, the analytics and the toast run only if addGoods
 * returns. A ResponseException becomes an error dialog. Any other exception propagates.
 */
package app.livebroadcast

import com.garlatec.android.util.exception.ResponseException
import app.navigation.DialogRoute
import app.navigation.UiEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
internal class AddGoodsLambda(private val viewModel: CalvaNoCouponViewModel, private val goodsSno: Long) {
    suspend operator fun invoke() {
        try {
            viewModel.calvaNoRepository.addGoods(viewModel.campaignSno, listOf(goodsSno))

            // Appending here keeps initialSnosState in step with the server, the same as
            // removeGoods in CalvaNoCouponViewModel.
            viewModel.initialSnosState.value = viewModel.initialSnosState.value + goodsSno
            viewModel.events.emit(RegistrationChange(goodsSno, true))

            viewModel.screenContext.retainedState.trackEventObject(
                event = AnalyticsEvent.COMPLETE_ADD_GOODS,
                params = mapOf(
                    AnalyticsKey.CAMPAIGN_SNO to viewModel.campaignSno.toString(),
                    AnalyticsKey.GOODS_SNO to goodsSno.toString(),
                ),
            )

            viewModel.emit(
                DialogRoute.ToastEvent(message = "상품이 추가됐어요"),
            )
        } catch (e: ResponseException) {
            // Nothing above has run, so the state stays unchanged on failure.
            viewModel.emit(
                UiEvent.ErrorDialogEvent(
                    throwable = e,
                    message = "상품 추가에 실패했습니다",
                ),
            )
        }
    }
}
