/*
 * Delivers a received verification code to the web page. It logs the callback call with the code
 * masked, then runs the named JavaScript function with the code as a quoted string. Finally, it
 * unregisters the SMS receiver from the helper's activity.
 */
package app.webview.bridge

import app.auth3.SmsConsentHelper
import app.fenvofen.BaseWebView
import ads.NoOpResultCallback
import com.garlatec.android.ui.widget.webView.WebViewInterface
import org.json.JSONObject

class VerificationCodeLambda(
    val `$webInterface`: WebViewInterface,
    val `$callback`: JSONObject,
    val `$webView`: BaseWebView,
    val `$receiverHolder`: SmsConsentHelper
) : (String) -> Unit {
    override fun invoke(verificationCode: String) {
        // The verification code itself is kept out of the log
        `$webInterface`.logger.logMessage("${`$callback`.get("function_name")}(\"***\")")
        // JSONObject.quote escapes quotes and backslashes, so the code always stays a single
        // string argument.
        `$webView`.evaluateJavascript(
            "${`$callback`.get("function_name")}(${JSONObject.quote(verificationCode)})",
            NoOpResultCallback()
        )
        // Unregistering after delivery stops further SMS messages from reaching this receiver.
        `$receiverHolder`.activity.unregisterReceiver(
            (`$receiverHolder`.receiver.value as SmsConsentHelper.SmsReceiver)
        )
    }
}
