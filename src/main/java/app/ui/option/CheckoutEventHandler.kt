/*
 * Two small helpers: one exposes a FilterViewModel's onFailed as a plain failure callback, the
 * other logs a concept click tagged with aiStudioTitle and then requests navigation.
 */
package app.ui.option

import app.main.GoodsDetailViewModel
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.arch.analytics.logEvent
/**
 * 실패 시 [FilterViewModel.onFailed] 호출
 */
internal fun failureHandler(viewModel: FilterViewModel): (Throwable) -> Unit =
    viewModel::onFailed

/**
 * 컨셉 클릭을 기록하고 [deeplink]로 이동
 */
fun GoodsDetailViewModel.openConcept(deeplink: String) {
    screenContext.tracker.logEvent(
        AnalyticsEvent.CLICK_AI_STUDIO_CONCEPT,
        properties = mapOf(AnalyticsParam.TYPE.withValue(aiStudioTitle))
    )
    // Navigation is emitted only after the click is logged.
    emit(NavigationRequest.fromDeeplink(deeplink))
}
