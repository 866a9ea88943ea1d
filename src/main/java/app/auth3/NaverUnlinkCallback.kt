/*
 * Handles the result of a Naver token deletion: success is ignored, while failures and errors both
 * log the SDK's last error description.
 */
package app.auth3

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import logging.ErrorLogger

class NaverUnlinkCallback : OAuthLoginCallback {

    override fun onSuccess() {
    }

    override fun onFailure(httpStatus: Int, message: String) {
        // The text comes from the SDK, not from the message parameter.
        val errorDescription = NaverIdLoginSDK.getLastErrorDescription()
        ErrorLogger.logError("Naver unLink error $errorDescription")
    }

    override fun onError(errorCode: Int, message: String) {
        onFailure(errorCode, message)
    }
}
