package cloud.ixmerio.sdk

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData

import org.json.JSONObject

/**
 * 라이브 플레이어의 다양한 기능을 처리하기 위한 핸들러 클래스입니다.
 * 화면 이동, 공유, 쿠폰 다운로드, 커스텀 액션, 유저 닫기, 캠페인 정보 및 에러 처리 등을 지원합니다.
 * 각 메서드는 이벤트에 따라 오버라이드하여 커스텀 로직을 구현할 수 있습니다.
 */
@Keep
abstract class IxmeRioHandler {

    /**
     * 연결하고자 하는 화면으로 이동을 처리합니다.
     *
     * @param context 컨텍스트
     * @param url 이동할 연결 url
     */
    abstract fun handleNavigation(context: Context, url: String)

    /**
     * 공유 처리를 담당합니다. 공유 버튼 클릭 시 공유 URL을 확인하여 인텐트를 생성하고 실행합니다.
     * URL이 유효하지 않을 경우 에러 콜백을 호출합니다.
     *
     * @param context 컨텍스트
     * @param data 공유할 데이터 (URL 포함)
     */
    open fun handleShare(context: Context, data: IxmeRioPlayerShareData) {
        val url = data.url
        // A null or empty URL starts no intent. It is reported as NOT_INITIALIZED_SHARE_URL
        // instead.
        if (url.isNullOrEmpty()) {
            onError(context, IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_SHARE_URL))
            // Both onError overloads receive the error, so subclasses overriding only the
            // deprecated one are still told. If the error message is null, `return` skips only
            // this second call.
            onError(context, code = IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_SHARE_URL).code.toString(), message = IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_SHARE_URL).message ?: return)
        } else {
            // ACTION_SEND with "text/plain" offers every app that accepts shared text.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, data.url)
            shareIntent.type = "text/plain"
            // A null title makes the system chooser use its default title.
            val chooser = Intent.createChooser(shareIntent, null)
            // This flag stops onUserLeaveHint() from firing on the current activity when the
            // chooser opens, so opening it is not treated as the user leaving.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            context.startActivity(chooser)
        }
    }

    /**
     * 쿠폰 다운로드 요청을 처리합니다.
     * 쿠폰 처리 결과를 콜백에 전달합니다.
     *
     * @param context 컨텍스트
     * @param couponId 쿠폰 ID
     * @param callback 쿠폰 다운로드 결과를 전달받기 위한 콜백
     */
    open fun handleDownloadCoupon(
        context: Context,
        couponId: String,
        callback: IxmeRioHandlerCallback
    ) {
        /*
        * open 함수에 과정을 구현하시고, 실제 쿠폰처리 결과가 끝나면 couponResult() 함수에 결과를 넣고, complete() 함수를 실행합니다.
        * */
    }


    /**
     * 커스텀 액션을 처리합니다. 특정 명령어(type)에 따라 다른 동작을 수행할 수 있습니다.
     *
     * @param context 컨텍스트
     * @param id 커스텀 명령에 대한 식별자
     * @param type 커스텀 명령 타입 (예: "toast", "log" 등)
     * @param payload 추가 데이터를 담은 JSONObject
     * @param callback 작업 완료 후 결과를 알리기 위한 콜백
     *
     * **사용 예시**:
     * - `handleCustomAction(context, commandId, "toast", data, callback)` 형태로 호출
     * - 명령어 타입에 따라 사용자 정의 UI 또는 알림 등을 수행
     */
    open fun handleCustomAction(
        context: Context,
        id: String,
        type: String,
        payload: JSONObject,
        callback: IxmeRioHandlerCallback
    ) {/*
        * open 함수에 과정을 구현하시고, 실제 커스텀이벤트 처리 결과가 끝나면 customActionResult() 함수에 결과를 넣고, complete() 함수를 실행합니다.
        * */
    }

    /**
     * 커스텀 액션을 처리합니다. 특정 명령어(type)에 따라 다른 동작을 수행할 수 있습니다.
     *
     * @param context 컨텍스트
     * @param id 커스텀 명령에 대한 식별자
     * @param type 커스텀 명령 타입 (예: "toast", "log" 등)
     * @param payload 추가 데이터 (명령 타입에 따라 구성됨)
     * @param callback 작업 완료 후 결과를 알리기 위한 콜백
     *
     * **사용 예시**:
     * - `handleCustomAction(context, commandId, "toast", data, callback)` 형태로 호출
     * - 명령어 타입에 따라 사용자 정의 UI 또는 알림 등을 수행
     */
    @Deprecated("Use `IxmeRioHandler.handleCustomAction(context: Context, id: String, type: String, payload: JSONObject, callback: IxmeRioHandlerCallback)` instead.")
    open fun handleCustomAction(
        context: Context,
        id: String,
        type: String,
        payload: String,
        callback: IxmeRioHandlerCallback
    ) {/*
        * open 함수에 과정을 구현하시고, 실제 커스텀이벤트 처리 결과가 끝나면 customActionResult() 함수에 결과를 넣고, complete() 함수를 실행합니다.
        * */
    }


    /**
     * 사용자가 라이브를 닫을 때 호출됩니다.
     *
     * @param isPipMode PIP 모드 여부 (true: PIP 모드, false: 일반 모드)
     */
    open fun onUserCloseAction(isPipMode: Boolean) {}

    /**
     * 캠페인 정보를 수신했을 때 호출됩니다.
     *
     * @param campaignInfo 캠페인과 관련된 정보를 포함한 JSONObject
     */
    open fun onCampaignInfo(campaignInfo: JSONObject) {}

    /**
     * 에러가 발생했을 때 호출됩니다. IxmeRioCommonError 객체를 사용합니다.
     *
     * @param context 컨텍스트
     * @param error 발생한 에러 정보
     */
    open fun onError(context: Context, error: IxmeRioCommonError) {}

    /**
     * 에러가 발생했을 때 호출됩니다.
     *
     * @param context 컨텍스트
     * @param code 에러 코드
     * @param message 에러에 대한 메시지
     */
    @Deprecated(
        "Use `IxmeRioHandler.onError(context: Context, error: IxmeRioCommonError)` instead."
    )
    /**
     * Default is a no-op. handleShare still calls it alongside the newer overload.
     */
    open fun onError(context: Context, code: String, message: String) {}

    /**
     * 플레이어의 상태가 변경되었을 때 호출됩니다.
     *
     * @param isPipMode PIP 모드 여부 (true: PIP 모드, false: 일반 모드)
     * @param playerLifecycle 현재 플레이어의 라이프사이클 상태
     */
    open fun onChangedPlayerStatus(isPipMode: Boolean, playerLifecycle: IxmeRio.PlayerLifecycle) {}

    /**
     * 캠페인의 상태가 변경되었을 때 호출됩니다.
     *
     * @param context 컨텍스트
     * @param campaignStatus 변경된 캠페인 상태 정보
     */
    open fun onChangeCampaignStatus(context: Context, campaignStatus: String) {}

    /**
     * 외부 로그를 처리하기 위한 메서드입니다. 로그 데이터를 받아 외부로 전달할 수 있습니다.
     *
     * @param data 로그 데이터 (이벤트 이름, 유형, 캠페인 키 등 포함)
     */
    @Deprecated(
        "Use `IxmeRioHandler.onEvent(context: Context, data: IxmeRioLog.Data)` instead."
    )
    /**
     * Default is a no-op. Subclasses should override onEvent instead.
     */
    open fun log(data: IxmeRioLog.Data) {}


    /**
     * 외부 로그를 처리하기 위한 메서드입니다. 로그 데이터를 받아 외부로 전달할 수 있습니다.
     *
     * @param context 컨텍스트
     * @param data 로그 데이터 (이벤트 이름, 유형, 캠페인 키 등 포함)
     *
     */
    open fun onEvent(context: Context, data: IxmeRioLog.Data) {}

    /**
     * 새로운 명령어를 수신했을 때 호출됩니다.
     *
     * @param context 컨텍스트
     * @param command 명령어 식별자
     * @param data 명령어에 대한 추가 데이터.
     */
    open fun onReceivedCommand(context: Context, command: String, data: JSONObject) {}

    /**
     * 로그인 시 유저 정보를 설정할 때 호출됩니다.
     *
     * @param jsonObject 유저 정보를 포함한 JSONObject
     */
    open fun onSetUserName(jsonObject: JSONObject) {}
}
