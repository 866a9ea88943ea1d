// Stand-in for the Kakao SDK's KakaoSdk (the SDK is not served): keeps the app key; no Kakao service is reached.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
