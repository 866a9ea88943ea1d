package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoJson
import co.vellezo.offerwall.web.ext.aoToValueString
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 체크박스 알림 다이얼로그를 표시하는 브릿지 액션을 제공합니다.
 * 다이얼로그 메시지와 버튼 텍스트를 설정하여 사용자 선택을 받을 수 있습니다.
 */
internal class ShowCheckboxAlertAction(private val bridge: UiBridgeGroup) : suspend (AOBridgeRequest, JsonObject) -> JsonObject {
    /**
     * 체크박스 알림 다이얼로그를 표시합니다.
     * 
     * @param request AO 브릿지 요청 객체
     * @param params 다이얼로그 설정 파라미터
     * @return 다이얼로그의 결과를 담은 JsonObject
     */
    override suspend fun invoke(request: AOBridgeRequest, params: JsonObject): JsonObject {
        // Each dialog text is read from params under its own key and passed to the dialog as read.
        val message = params.aoToValueString("message")
        val checkboxText = params.aoToValueString("checkboxText")
        val positiveButtonText = params.aoToValueString("positiveButtonText")
        val negativeButtonText = params.aoToValueString("negativeButtonText")

        // 사용자 선택을 기다리는 코루틴 suspendCancellableCoroutine으로 관리
        val result = suspendCancellableCoroutine<BooleanResult> { continuation ->
            var checkedOption = false
            // If showing the dialog throws, the exception resumes the waiting coroutine so it does
            // not stay suspended.
            try {
                bridge.showCheckboxAlert.invoke(
                    message,
                    checkboxText,
                    {
                        checkedOption = it
                    },
                    positiveButtonText,
                    {
                        // The coroutine stays suspended until a button is pressed: the positive
                        // one resumes with true, the negative one with false, each with the
                        // checkbox state.
                        continuation.resume(BooleanResult(isChecked = checkedOption, result = true))
                    },
                    negativeButtonText,
                    {
                        continuation.resume(BooleanResult(isChecked = checkedOption, result = false))
                    },
                )
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }

        // The result is encoded with the shared aoJson instance, so the caller gets a
        // BooleanResult as a JsonObject.
        return aoJson.encodeToJsonElement(BooleanResult.serializer(), result).jsonObject
    }
}
