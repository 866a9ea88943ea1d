// Stand-in for the Naver login SDK's NaverIdLoginSDK (the SDK is not served): keeps the client settings and the last error; no Naver service is reached.
package com.navercorp.nid

import android.content.Context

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

    fun getLastErrorDescription(): String? = lastErrorDescription

    internal fun setLastErrorDescription(description: String) {
        lastErrorDescription = description
    }
}
