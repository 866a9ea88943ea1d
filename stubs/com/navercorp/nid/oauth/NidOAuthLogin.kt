// Stand-in for the Naver login SDK's NidOAuthLogin (the SDK is not served): no Naver token is ever held, so deleting it fails.
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK

class NidOAuthLogin {
    fun callDeleteTokenApi(callback: OAuthLoginCallback) {
        NaverIdLoginSDK.setLastErrorDescription("no Naver token is held")
        callback.onFailure(-1, "no Naver token is held")
    }
}
