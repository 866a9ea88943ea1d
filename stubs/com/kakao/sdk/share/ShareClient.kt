// Stand-in for the KakaoTalk SDK's ShareClient (the SDK is not served): template sharing is unavailable, so every request answers with an error and callers fall back to a plain share.
package com.kakao.sdk.share

import android.content.Context
import com.kakao.sdk.link.model.LinkResult

class ShareClient {

    /** Shares the custom message template [templateId] with [templateArgs] through KakaoTalk. */
    fun shareCustom(
        context: Context,
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        callback: (LinkResult?, Throwable?) -> Unit,
    ) {
        callback(null, UnsupportedOperationException("KakaoTalk sharing is not available"))
    }

    companion object {
        val instance: ShareClient by lazy { ShareClient() }
    }
}
