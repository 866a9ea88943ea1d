package app.popup.flow

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.feature.popup.entity.Popup

/**
 * [PopupRepositoryImpl.fetchPopup]의 결과를 [predicate]로 걸러 반환하는 suspend 람다의 클래스 표현.
 *
 * 동작 정의:
 *
 *   1. [controller]의 `fetchPopup` 호출 → 팝업 응답(또는 `null`).
 *   2. `null`이면 즉시 `null` 반환.
 *   3. [predicate]에 응답의 item을 통과시켜 평가. `true`면 응답 전달, `false`면 `null` 반환.
 *
 * @property controller 데이터를 가져올 [PopupRepositoryImpl].
 * @property predicate 호출자가 제공한 여과 람다. (`Boolean` 결과 + `suspend`).
 *
 * @see PopupRepositoryImpl.fetchPopup 실제 데이터 취득.
 */
class PopupItemFilterLambda(
    private val controller: PopupRepositoryImpl,
    private val predicate: suspend (Any?) -> Boolean,
) {
    /** 응답을 가져와 [predicate]를 통과한 경우에만 반환. */
    suspend operator fun invoke(): LoggableItem<Popup>? {
        // 동반 객체의 TimeZone 참조 (값은 사용하지 않음).
        val tz = PopupRepositoryImpl.seoulTimeZone
        // A null response returns early, so the predicate is never called when there is no popup.
        val item = controller.fetchPopup() ?: return null
        // The predicate sees only the inner item, but the whole response is returned when it
        // passes.
        return if (predicate.invoke(item.item)) item else null
    }
}
