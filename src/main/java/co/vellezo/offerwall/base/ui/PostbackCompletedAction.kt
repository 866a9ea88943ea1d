package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.common.log.AOLogger
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * 포스트백 완료 시 데이터 새로고침을 처리하는 액션 클래스입니다.
 *
 * @property activity 포스트백 완료를 처리할 ListWebActivity 인스턴스
 */
internal class PostbackCompletedAction(private val activity: ListWebActivity) : suspend (Unit) -> Unit {
    /**
     * 포스트백 완료 시 데이터 새로고침을 수행합니다.
     * 
     * 포스트백이 완료되면 전체 데이터를 새로고침하는 이벤트를 발생시킵니다.
     */
    override suspend fun invoke(value: Unit) {
        AOLogger.e("Postback completed")

        val eventName = "onDataRefresh"
        // Each completed postback sends an onDataRefresh event with type "all" to the "data"
        // target.
        val eventData = buildJsonObject {
            put("type", "all")
        }
        activity.requestEvent(
            group = "data",
            action = eventName,
            params = eventData
        )
    }
}
