// Stand-in for the Kakao SDK's UserApiClient (the SDK is not served): KakaoTalk is never available and every login or unlink answers with an error, so no Kakao token is ever given.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError

class UserApiClient private constructor() {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, AuthError("Kakao login is not available"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, AuthError("Kakao login is not available"))
    }

    fun unlink(callback: (Throwable?) -> Unit) {
        callback(AuthError("No Kakao account is linked"))
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient = UserApiClient()
    }
}
