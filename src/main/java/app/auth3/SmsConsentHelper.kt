package app.auth3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * 1. SMS 사용자 동의 관리 클래스
 * 2. SMS 수신 브로드캐스트 등록 및 동의 팝업 실행을 제어합니다.
 */
class SmsConsentHelper(val activity: Activity) {
    // 1. 전달받은 인증 코드를 처리할 콜백
    var codeCallback: ((String) -> Unit)? = null
    // 2. SMS 동의 팝업을 실행하는 런처
    var launcher: ((Context, Intent, ActivityResultCallback<ActivityResult>) -> Unit)? = null
    // 3. SMS 수신 브로드캐스트를 받는 리시버 (안드로이드 버전별 등록)
    internal val receiver by lazy { SmsReceiver(this) }

    /**
     * 1. SMS 팝업 실행기를 보관하고 수신기를 등록합니다.
     */
    fun startListening(
        launch: (Context, Intent, ActivityResultCallback<ActivityResult>) -> Unit,
    ) {
        // 3. SMS 팝업 실행기를 역참조용 변수에 할당합니다
        this.launcher = launch
        // 2. 리시버 등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 1. 상위 레벨부터 리시버를 등록합니다
            ReceiverRegistrar.register(
                activity,
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            )
        } else {
            // 1. 미만 레벨에서의 리시버를 등록합니다
            activity.registerReceiver(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
            )
        }
    }

    /**
     * 1. SMS 에 입력된 코드를 UI 에 채워주기 위하여,
     * 2. 코드를 UI 에 보내는 콜백을 등록하고 SMS 사용자 동의를 요청합니다.
     */
    fun requestUserConsent(onReceiveCode: (String) -> Unit) {
        // 1. 콜백 변수를 객체에 등록합니다 (역방향 참조용)
        codeCallback = onReceiveCode
        // 1. 구글 Play Service를 이용하여 SMS 팝업을 요청합니다. (발신 번호는 지정하지 않습니다)
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
            // 1. 요청 성공 처리
            .addOnSuccessListener(SuccessIgnoringListener())
            // 1. 요청 실패 처리
            .addOnFailureListener(FailureLogger())
    }
}
