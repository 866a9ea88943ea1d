package app.auth3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import logging.ErrorLogger

/**
 * 1. SMS 수신용 BroadcastReceiver
 * 2. SMS 수신 결과에 따라 동의 팝업을 실행하거나 타임아웃을 처리합니다.
 */
class SmsReceiver(private val helper: SmsConsentHelper) : BroadcastReceiver() {
    /**
     * 1. Play Service 로부터 브로드캐스트를 수신합니다.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // 1. 구글 Play Service 로부터 브로드캐스트 메시지가 수신되었을때
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent?.action) {
            // 1. 브로드캐스트 메시지를 가져옵니다.
            val extras = intent?.extras
            // 1. 브로드캐스트 메시지로부터 상태 코드를 추출합니다.
            val smsRetrieverStatus = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status ?: return
            // 1. 상태 코드를 이용하여 적절한 처리 메소드를 호출합니다.
            when (smsRetrieverStatus.statusCode) {
                // 1. SMS 를 수신한 경우
                // 1. SMS 동의 팝업을 실행합니다.
                CommonStatusCodes.SUCCESS -> intentCall(extras)
                // 1. SMS 대기 중 타임아웃이 발생한 경우
                // 1. 콜백을 해제합니다.
                CommonStatusCodes.TIMEOUT -> timeOutCall()
            }
        }
    }

    /**
     * A broadcast without a consent intent in its extras launches nothing.
     */
    private fun intentCall(extras: Bundle?) {
        // 1. 구글 Play Service 에서 전달해준 동의 인텐트를 가져옵니다.
        val intent = extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
        // 1. 등록된 실행기를 가져옵니다.
        val launcher = helper.launcher
        // 1. 인텐트와 실행기가 존재 한다면, SMS 동의 팝업을 실행합니다.
        if (intent != null) {
            // The popup opens only after startListening has stored a launcher; if launcher is
            // null, the consent intent is dropped without any call.
            launcher?.invoke(helper.activity, intent, SmsCodeListener(helper))
        }
    }

    private fun timeOutCall() {
        // 1. 타임아웃을 기록하고 콜백을 해제합니다.
        ErrorLogger.d("SMS Timeout")
        // This drops the callback set by requestUserConsent, so a new request must register one
        // again.
        helper.codeCallback = null
    }
}
