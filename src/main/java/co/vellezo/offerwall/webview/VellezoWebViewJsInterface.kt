/*
 * Gives page JavaScript a set of callable methods for loading native and placement ads, opening
 * offerwall and help screens, setting the user id and clearing the placement cache. Asynchronous
 * answers use a handshake keyed by the page-supplied rand string. jsResolve stores the result text
 * in runAsyncResults and evaluates rand.callback(success) on the WebView's thread. The page then
 * calls runAsyncResult(rand) to fetch that text and remove it. So rand must name a global
 * JavaScript object that has a callback function.
 */
package co.vellezo.offerwall.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoNativeAd
import co.vellezo.offerwall.VellezoPlacement
import co.vellezo.offerwall.nativead.AONativeAd
import co.vellezo.offerwall.nativead.AONativeAdOptions
import co.vellezo.offerwall.placement.AOPlacementOptions
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class VellezoWebViewJsInterface(private val webView: WebView) {
    /**
     * An entry stays until the page reads it; reusing a rand overwrites an unread result.
     */
    val runAsyncResults = ConcurrentHashMap<String, String>()

    @JavascriptInterface
    fun getVersion(): String {
        return "5.2.2"
    }

    @JavascriptInterface
    fun getSdkVersion(rand: String) {
        // Answers through the same rand handshake instead of returning the value directly.
        jsResolve(rand, true, getVersion())
    }

    @JavascriptInterface
    fun impression(adId: Int) {
    }

    @Suppress("detekt.StringLiteralDuplication")
    @JavascriptInterface
    fun showNativeAd(adId: Int) {
        with(Vellezo) { showOfferwall(adId) }
    }

    @JavascriptInterface
    fun showOfferwall() {
        with(Vellezo) { showOfferwall() }
    }

    /**
     * @param size item count per page
     */
    @JavascriptInterface
    fun loadAds(
        rand: String,
        options: String?,
        size: Int = 5,
        page: Int = 1,
    ) {
        // A null or malformed options string gives null options, not an error.
        val requestOptions = options?.runCatching {
            JSONObject(this)
        }?.getOrNull()
        // The catch covers only exceptions thrown synchronously; asynchronous failures arrive
        // through onFailure, and both paths end in handleJsError.
        try {
            VellezoNativeAd.loadAllAdsFromWeb(
                page = page,
                size = size,
                requestOptions = getNativeRequestOptions(requestOptions),
                onSuccess = { ads, _, _ ->
                    val array = JSONArray(ads.map(AONativeAd::toJsonObject))
                    jsResolve(rand, true, array.toString())
                },
                onFailure = { handleJsError(rand, it) },
            )
        } catch (e: Exception) {
            handleJsError(rand, e)
        }
    }

    @JavascriptInterface
    fun loadPlacementAds(
        rand: String,
        placementSlug: String,
        options: String?,
        size: Int = 5,
    ) {
        val requestOptions = options?.runCatching {
            JSONObject(this)
        }?.getOrNull()
        try {
            // Results are delivered through PlacementResponseCallback, which resolves the same
            // rand.
            VellezoPlacement.loadPlacementAds(
                placementSlug = placementSlug,
                size = size,
                options = getPlacementRequestOptions(requestOptions),
                onCallback = PlacementResponseCallback(this, rand),
            )
        } catch (e: Exception) {
            handleJsError(rand, e)
        }
    }

    @JavascriptInterface
    fun availableReward(rand: String) {
        // This has no failure path, so the page is resolved only if the callback is invoked.
        Vellezo.availableRewards { point -> jsResolve(rand, true, point.toString()) }
    }

    @JavascriptInterface
    fun showOfferwall(tabSlug: String?, tagSlug: String?) {
        with(Vellezo) { showOfferwall(tabSlug, tagSlug) }
    }

    @JavascriptInterface
    fun showOfferwall(adId: Int) {
        with(Vellezo) { showOfferwall(adId) }
    }

    @JavascriptInterface
    fun setUid(uid: String?) {
        Vellezo.setUid(uid)
    }

    @JavascriptInterface
    fun clearCache() {
        Vellezo.clearPlacementCache()
    }

    @JavascriptInterface
    fun showHelp() {
        Vellezo.showHelp()
    }

    @JavascriptInterface
    fun runAsyncResult(rand: String?): String? {
        // Get-then-remove makes each result readable once; a second call for the same rand returns
        // null.
        val ret = runAsyncResults[rand]
        runAsyncResults.remove(rand)
        return ret
    }

    private fun getNativeRequestOptions(optionsJsonObject: JSONObject?): AONativeAdOptions? {
        if (optionsJsonObject == null) return null

        // A missing tags array counts as empty, values are converted to strings and blank entries
        // are dropped, so ["a", " ", 2] becomes ["a", "2"].
        val tags = (optionsJsonObject.optJSONArray(KEY_TAG) ?: JSONArray())
            .let { array -> (0 until array.length()).mapNotNull { array.optString(it) } }
            .filter { it.isNotBlank() }

        // A missing inventory becomes an empty string, not null.
        val inventory = optionsJsonObject.optString(KEY_INVENTORY, "")

        return AONativeAdOptions(
            tags = tags,
            inventory = inventory,
        )
    }

    private fun getPlacementRequestOptions(optionsJsonObject: JSONObject?): AOPlacementOptions? {
        if (optionsJsonObject == null) return null

        val inventory = optionsJsonObject.optString(KEY_INVENTORY, "")
        val group = optionsJsonObject.optString(KEY_INVENTORY_GROUP, "")
        // Falls back to false when autofill is absent.
        val autoFill = optionsJsonObject.optBoolean(KEY_AUTO_FILL, false)

        return AOPlacementOptions(
            inventory = inventory,
            inventoryGroup = group,
            autofill = autoFill,
        )
    }

    internal fun jsResolve(rand: String, success: Boolean, result: String) {
        // The result is stored before the callback script is queued, so the page's callback can
        // already fetch it.
        runAsyncResults[rand] = result
        val js = "javascript:$rand.callback($success)"
        // Bridge methods are called on a background thread, so evaluation is posted to the view's
        // thread; for example, rand "cb1" with success true runs "javascript:cb1.callback(true)".
        webView.post {
            webView.evaluateJavascript(js, null)
        }
    }

    internal fun handleJsError(rand: String, error: Throwable) {
        // A throwable with no message is reported as "Unknown error".
        jsResolve(rand, false, error.message ?: "Unknown error")
    }

    companion object {
        internal const val NAME = "VellezoOfwBridge"

        /**
         * Keys read from the options JSON passed in by the page.
         */
        private const val KEY_TAG = "tags"
        private const val KEY_INVENTORY = "inventory"
        private const val KEY_INVENTORY_GROUP = "inventory_group"
        private const val KEY_AUTO_FILL = "autofill"
    }
}
