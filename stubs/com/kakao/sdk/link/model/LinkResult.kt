// Stand-in for the KakaoTalk SDK's share result (the SDK is not served): the intent that opens KakaoTalk with the message.
package com.kakao.sdk.link.model

import android.content.Intent

class LinkResult(val intent: Intent)
