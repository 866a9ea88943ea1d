package app.outfit.action

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.util.entity.logging.Logging
import fenberia.event.FolderEvent

/**
 * 북마크 토글 실행 모듈.
 *
 * **액션 흐름**:
 * 1. [Logging]으로 북마크 상태 전환(ON/OFF)을 분석 로깅한다.
 * 2. 북마크가 OFF 상태면: 기존 북마크를 삭제한다. 삭제 후 콜백이 없다.
 * 3. 북마크가 ON 상태면: 새 북마크를 등록하고, 반환된 키([snoKey])를 담아
 *    FolderEvent.CallbackEvent를 발행한다.
 */
class BookmarkClickCoroutine(
    val dependencies: ScreenDependencies,
    val logging: Logging,
    val bookmarked: Boolean,
    val outfitId: Long,
    val onComplete: EmptyAction
) {
    /**
     * Analytics is recorded before the repository call, so the click is logged even when the call
     * throws.
     */
    suspend fun run() {
        dependencies.outfitRepository.apply {
            val ctx = dependencies.screenContext
            ctx.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_BOOKMARK,
                params = (logging.analytics ?: emptyMap()) + mapOf(AnalyticsParam.STATUS.withValue(bookmarked)),
                ablyOnlyLog = logging.ablyOnlyLog
            )
            // Only the ON branch emits a FolderEvent, because only addBookmark returns a key to
            // pass on.
            if (!bookmarked) {
                deleteBookmark(outfitId)
            } else {
                val snoKey = addBookmark(outfitId)
                ctx.emit(FolderEvent.CallbackEvent(LikeStyleClickAction(dependencies, snoKey as String?, logging)))
            }
        }
    }
}
