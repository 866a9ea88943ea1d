// Stand-in for the Kakao SDK's OAuthToken (the SDK is not served): the token a Kakao login gives.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
