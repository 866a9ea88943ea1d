// Stand-in for the Kakao SDK's AuthError (the SDK is not served): the error a Kakao login answers with.
package com.kakao.sdk.common.model

class AuthError(message: String) : RuntimeException(message)
