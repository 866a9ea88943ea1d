// Stand-in for the Naver login SDK's NaverIdLoginSDK (the SDK is not served): keeps the client settings and the last error; no Naver service is reached.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    var clientId: String? = null
        private set
    var clientName: String? = null
        private set
    private var lastErrorDescription: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientName = clientName
    }

    /** The stored access token: none is ever held here. */
    fun getAccessToken(): String? = null

    /** Starts the Naver login; it fails at once, as no Naver service is reachable. */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        lastErrorDescription = "Naver login is not available"
        callback.onFailure(-1, "Naver login is not available")
    }

    /** Clears the stored login; none is ever held here. */
    fun logout() {
        lastErrorDescription = null
    }

    fun getLastErrorDescription(): String? = lastErrorDescription

    internal fun setLastErrorDescription(description: String) {
        lastErrorDescription = description
    }
}
