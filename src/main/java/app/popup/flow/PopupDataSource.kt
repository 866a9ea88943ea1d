package app.popup.flow

/**
 * 팝업 데이터 조회/확인 처리/구독을 제공하는 인터페이스.
 */
interface PopupDataSource {

    suspend fun fetchLoggableItem(): Any?

    suspend fun fetchPopupData(): com.meltatec.util.entity.logging.LoggableItem<com.meltatec.feature.popup.entity.Popup>?

    /** True when the popup was dismissed for today. */
    suspend fun fetchPopups(): Boolean

    suspend fun setPopupChecked(popupId: Long): Any?

    /**
     * 팝업 응답을 [coroutine]으로 걸러 전달하는 구독 등록.
     *
     * @param loggable 구독에 쓰이는 스코프.
     * @param coroutine 팝업 item 여과 람다.
     */
    fun observePopup(loggable: kotlinx.coroutines.CoroutineScope, coroutine: suspend (Any?) -> Boolean)
}
