package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.ListWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 포스트백 완료 이벤트를 수집하고 처리하는 코루틴 블록 클래스입니다.
 *
 * @property activity 포스트백 이벤트를 처리할 ListWebActivity 인스턴스
 */
internal class PostbackCollector(private val activity: ListWebActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * 주어진 코루틴 스코프에서 포스트백 완료 이벤트를 수집하고 처리합니다.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn returns at once. Collection lasts as long as scope, and each completion
        // triggers a full data refresh.
        activity.viewModel.postbackCompleted
            .onEach(PostbackCompletedAction(activity))
            .launchIn(scope)
    }
}
