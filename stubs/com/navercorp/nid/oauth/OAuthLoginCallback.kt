// Stand-in for the Naver login SDK's OAuthLoginCallback (the SDK is not served): the result of a Naver call.
package com.navercorp.nid.oauth

interface OAuthLoginCallback {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
