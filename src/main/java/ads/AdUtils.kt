/*
 * Holds process-wide ad state: a flag-guarded one-time setup of the Mobile Ads SDK, and a helper
 * that reports a load error to the page's JavaScript.
 */
package ads

import android.content.Context
import android.webkit.WebView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import org.json.JSONObject
import java.util.LinkedList

object AdUtils {
    @JvmField
    val pendingRequests: LinkedList<Any> = LinkedList()
    @JvmField
    val pendingCallbacks: LinkedList<Any> = LinkedList()
    @JvmField
    var initialized = false

    @JvmStatic
    fun sendLoadFailure(events: JSONObject, webView: WebView, adError: LoadAdError) {
        if (events.has("onGADFailedToLoad")) {
            val args = JSONObject()
            args.put("errorMessage", adError.message)
            // The call is posted because evaluateJavascript must run on the WebView's UI thread.
            // The named handler receives the JSON quoted as a string literal, for example
            // handler("{\"errorMessage\":\"No fill\"}"), not as an object.
            webView.post { webView.evaluateJavascript(events.getString("onGADFailedToLoad") + "(" + JSONObject.quote(args.toString()) + ")", NoOpResultCallback()) }
        }
    }

    @JvmStatic
    fun initialize(context: Context) {
        // The flag is set before the SDK call, so any later call returns without doing anything.
        if (!initialized) {
            initialized = true
            MobileAds.initialize(context)
            // Applies to every ad request made after this point.
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf("5C2C1C5C244D75EBC469692705203517"))
                    .build()
            )
        }
    }
}
