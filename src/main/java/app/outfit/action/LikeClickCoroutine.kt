package app.outfit.action

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.util.exception.ResponseKnownException

/**
 * 좋아요 클릭 실행 모듈.
 *
 * **실행 흐름**:
 * 1. [Logging]으로 좋아요 상태를 분석 로깅한다.
 * 2. 좋아요 상태에 따라 저장소 API를 호출한다.
 * 3. [ResponseKnownException]이 발생하면 무시하고, 사용자에게는 에러 UI를 표시하지 않는다.
 */
class LikeClickCoroutine(
    val dependencies: LikeDependencies,
    val logging: Logging,
    val liked: Boolean,
    val userId: Long,
    val onComplete: NoOpAction
) {
    /** 분석 로깅 후 좋아요 API를 호출한다. */
    suspend fun run() {
        dependencies.outfitRepository.apply {
            val ctx = dependencies.screenContext
            // Logging runs before the try block, so the event is tracked even when the API call
            // fails.
            ctx.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_LIKE_BUTTON,
                params = (logging.analytics ?: emptyMap()) + mapOf(AnalyticsParam.STATUS.withValue(liked)),
                ablyOnlyLog = logging.ablyOnlyLog
            )
            // Only ResponseKnownException is caught here; any other exception propagates to the
            // caller of run.
            try {
                // liked is the state asked for (the toggle sends the opposite of the current one).
                if (liked) {
                    addLike(userId)
                } else {
                    deleteLike(userId)
                }
            } catch (e: ResponseKnownException) {
            }
        }
    }
}
