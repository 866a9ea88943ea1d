/*
 * Bridge between page JavaScript and the native player. Each @JavascriptInterface method logs its
 * call through log and forwards it, with its arguments checked or parsed, to
 * IxmeRioAppInterfaceListener. Every method except GET_SDK_VERSION wraps its work in webView.post,
 * so listener calls run on the view's UI thread in arrival order rather than on the background
 * bridge thread that WebView uses for these calls. onReceiveIxmerioEvent is the generic entry
 * point: it parses a JSON event descriptor and dispatches on its name. SHOW_CHAT_INPUT is
 * throttled by the throttleFirst helper declared in this file.
 */
package cloud.ixmerio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.throttleFirst
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns a wrapper that drops calls while the last launched job is active. The job calls
 * destinationFunction and then waits skipMs. With 300 ms, calls at 0, 100 and 350 ms run the first
 * and third and drop the second.
 */
private fun<T> throttleFirst(
    skipMs: Long = 300,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so each wrapper has its own window; null means nothing has
    // run yet.
    var throttleJob: Job? = null
    return { param: T ->
        if (throttleJob == null || throttleJob?.isCompleted == true) {
            throttleJob = coroutineScope.launch {
                destinationFunction(param)
                delay(skipMs)
            }
        }
    }
}

internal class IxmeRioAppInterface(private val webView: WebView, private val listener: IxmeRioAppInterfaceListener) {

    companion object {
        /**
         * Value of metadata.type that marks an event as a user-implemented callback in
         * onReceiveIxmerioEvent.
         */
        private const val USER_IMPLEMENTS_CALLBACK = "USER_IMPLEMENTS_CALLBACK"
    }

    // Throttled while the WebView has a lifecycle owner, otherwise called directly
    private val showChatInput: (Unit) -> Unit = webView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
        throttleFirst(coroutineScope = lifecycleOwner.lifecycleScope) { _: Unit ->
            log("SHOW_CHAT_INPUT")
            listener.onChatClicked()
        }
    } ?: {
        // Fallback when no lifecycle owner was found at construction; the lookup is not repeated,
        // so this instance never throttles.
        log("SHOW_CHAT_INPUT")
        listener.onChatClicked()
    }

    @JavascriptInterface
    fun CLOSE() {
        webView.post {
            log("CLOSE")
            listener.close()
        }
    }

    /**
     * Malformed JSON is logged and not passed to the listener.
     */
    @JavascriptInterface
    fun CUSTOM_ACTION(json: String) {
        webView.post {
            log("CUSTOM_ACTION", json)
            try {
                listener.customAction(JSONObject(json))
            } catch (e: JSONException) {
                errorIxmeRioLog(e)
            }
        }
    }

    @JavascriptInterface
    fun DEBUG_LOG(log: String) {
        webView.post {
            // this.log is needed because the parameter named log shadows the log method.
            this.log("DEBUG_LOG", log)
        }
    }

    @JavascriptInterface
    fun DISABLE_SWIPE_DOWN() {
        webView.post {
            log("DISABLE_SWIPE_DOWN")
            listener.setSwipeDown(false)
        }
    }

    @JavascriptInterface
    fun DOWNLOAD_COUPON(id: String?) {
        webView.post {
            log("DOWNLOAD_COUPON", id ?: "null")
            // A null id is still logged, as "null", but nothing reaches the listener.
            if (id != null)
                listener.downloadCoupon(id)
        }
    }

    @JavascriptInterface
    fun ENABLE_SWIPE_DOWN() {
        webView.post {
            log("ENABLE_SWIPE_DOWN")
            listener.setSwipeDown(true)
        }
    }

    @JavascriptInterface
    fun ENTER_PIP() {
        webView.post {
            log("ENTER_PIP")
            listener.onPIPClicked()
        }
    }

    @JavascriptInterface
    fun ERROR(code: String, message: String) {
        webView.post {
            log("ERROR", "$code, $message")
            // A non-numeric code such as "E12" gives null, so the error is logged but dropped;
            // "404" becomes 404.
            val codeAsInt = code.toIntOrNull()
            if (codeAsInt != null)
                listener.error(IxmeRioCommonError(codeAsInt, message))
        }
    }

    @JavascriptInterface
    fun GET_SDK_VERSION(): String {
        log("GET_SDK_VERSION")
        return listener.getLibraryVersionName()
    }

    @JavascriptInterface
    fun NAVIGATION(url: String?) {
        webView.post {
            log("NAVIGATION", url?.let { "'$it'" } ?: "null")
            if (url != null)
                // The log quotes the untrimmed url, so padding shows there, while the listener
                // gets the trimmed text.
                listener.navigation(url.trim().toString())
        }
    }

    @JavascriptInterface
    fun ON_CAMPAIGN_STATUS_CHANGED(status: String) {
        webView.post {
            log("ON_CAMPAIGN_STATUS_CHANGED", status)
            listener.onCampaignStatusChanged(status)
        }
    }

    @JavascriptInterface
    fun PAUSE_VIDEO() {
        webView.post {
            log("PAUSE_VIDEO")
            listener.pause()
        }
    }

    @JavascriptInterface
    fun PLAY_VIDEO() {
        webView.post {
            log("PLAY_VIDEO")
            listener.playVideoByWeb()
        }
    }

    @JavascriptInterface
    fun RELOAD_VIDEO() {
        webView.post {
            log("RELOAD_VIDEO")
            listener.reloadVideo()
        }
    }

    @JavascriptInterface
    fun SET_CONF(payload: String) {
        webView.post {
            log("SET_CONF", payload)
            listener.setConfiguration(payload)
        }
    }

    @JavascriptInterface
    fun SET_IS_PLAYING_VIDEO(isPlayingVideo: Boolean) {
        webView.post {
            log("SET_IS_PLAYING_VIDEO", isPlayingVideo.toString())
            listener.setIsPlayingVideo(isPlayingVideo)
        }
    }

    @JavascriptInterface
    fun SET_LIVE_STREAM_URL(url: String?) {
        webView.post {
            log("SET_LIVE_STREAM_URL", url?.let { "'$it'" } ?: "null")
            // Unlike NAVIGATION, a null url is passed to the listener as is, here and in
            // SET_POSTER_URL.
            listener.setLiveStreamUrl(url)
        }
    }

    @JavascriptInterface
    fun SET_POSTER_URL(url: String?) {
        webView.post {
            log("SET_POSTER_URL", url?.let { "'$it'" } ?: "null")
            listener.posterImageDownload(url)
        }
    }

    @JavascriptInterface
    fun SET_USER_NAME(payload: String) {
        webView.post {
            log("SET_USER_NAME", payload)
            listener.setUserName(payload)
        }
    }

    @JavascriptInterface
    fun SET_VIDEO_CURRENT_TIME(value: Float) {
        webView.post {
            log("SET_VIDEO_CURRENT_TIME", value.toString())
            listener.seekTo(value)
        }
    }

    @JavascriptInterface
    fun SET_VIDEO_MUTE(isMuted: Boolean) {
        webView.post {
            log("SET_VIDEO_MUTE", "isMuted=${isMuted}")
            listener.setVideoMute(isMuted)
        }
    }

    @JavascriptInterface
    fun SHOW_CHAT_INPUT() {
        webView.post {
            // Logging happens inside showChatInput, so calls dropped by the throttle leave no log
            // line.
            showChatInput(Unit)
        }
    }

    @JavascriptInterface
    fun SHOW_NATIVE_DEBUG() {
        webView.post {
            // Only logs; the same name in onReceiveIxmerioEvent is likewise a no-op.
            log("SHOW_NATIVE_DEBUG")
        }
    }

    @JavascriptInterface
    fun SYSTEM_INIT() {
        webView.post {
            log("SYSTEM_INIT")
            listener.videoInitialized()
        }
    }

    @JavascriptInterface
    fun WRITTEN(msg: Int) {
        webView.post {
            log("WRITTEN", msg.toString())
            listener.written(msg)
        }
    }

    @JavascriptInterface
    fun onReceiveIxmerioEvent(ixmerioEvent: String, payload: String?) {
        webView.post {
            log("onReceiveIxmerioEvent", "ixmerioEvent=$ixmerioEvent, payload=$payload")
            try {
                // ixmerioEvent must be a JSON object with a string name and a metadata object; a
                // parse failure or a missing key throws into the final catch and drops the event.
                val jsonObject = JSONObject(ixmerioEvent)
                val action = jsonObject.getString("name")

                val metadata = jsonObject.getJSONObject("metadata")
                // JSONObject's get throws when metadata has no type key, so such events go to the
                // catch and never reach the dispatch below.
                if (metadata["type"] == USER_IMPLEMENTS_CALLBACK) {
                    if (action == "ON_SUCCESS_CAMPAIGN_JOIN") {
                        listener.onSuccessCampaignJoin()
                    } else if (action == "WILL_REDIRECT_CAMPAIGN") {
                        payload?.let { data ->
                            val jsonData = JSONObject(data)
                            // ck falls back to an empty string when absent. A null payload skips
                            // willRedirectCampaign, while a non-JSON payload throws before
                            // onReceivedCommand is reached.
                            val ck = if (jsonData.has("ck")) jsonData.getString("ck") else ""
                            listener.willRedirectCampaign(ck)
                        }
                    }
                    // onReceivedCommand is called for every callback event, so a missing payload becomes an empty JSON object
                    val safePayload = payload ?: "{}"
                    listener.onReceivedCommand(webView.context, action, JSONObject(safePayload))
                    // Callback events end here and never reach the action dispatch below, even
                    // when their name matches one of its cases.
                    return@post
                }

                // Other events need both a payload and an event name
                if (payload != null && action != null) {
                    // Most cases read required keys with JSONObject getters, which throw to the
                    // outer catch when a key is missing or mistyped. The two Gson cases catch
                    // their own failures and skip the listener. Unlisted names are ignored.
                    when (action) {
                        "ON_CHANGED_VIDEO_EXPANDED" -> {
                            val jsonData = JSONObject(payload)
                            listener.onChangedVideoExpanded(jsonData.getBoolean("videoExpanded"))
                        }
                        "ON_CHANGED_ACTIVITY_TYPE" -> {
                            val gson = GsonBuilder().serializeNulls().create()
                            // serializeNulls only affects writing; a missing or null activityType
                            // leaves nothing to forward, so the listener is not called.
                            val data: ParsingChangedActivityType? = try {
                                gson.fromJson(payload, object : TypeToken<ParsingChangedActivityType>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                            data?.activityType?.let { it ->
                                listener.onChangedActivityType(it)
                            }
                        }
                        "ON_CONFIG_RECEIVED" -> {
                            val jsonData = JSONObject(payload)
                            listener.onConfigReceived(jsonData.getString("videoAspectRatio"))
                        }
                        "ON_CLICK_SHARE_BUTTON" -> {
                            val gson = GsonBuilder().serializeNulls().create()
                            val data: ParsingShareData? = try {
                                gson.fromJson(payload, object : TypeToken<ParsingShareData>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                            // campaignKey comes from the top level of the payload, not from the
                            // nested campaign; with no campaign, title, description and posterUrl
                            // stay null.
                            data?.let { shareData ->
                                val campaign = IxmeRioPlayerShareCampaign(
                                    campaignKey = shareData.campaignKey,
                                    campaignTitle = shareData.campaign?.title,
                                    campaignDescription = shareData.campaign?.description,
                                    posterUrl = shareData.campaign?.posterUrl
                                )
                                listener.onClickShareButton(IxmeRioPlayerShareData(campaign, shareData.shareUrl))
                            }
                        }
                        "OPEN_DEEPLINK" -> {
                            val jsonData = JSONObject(payload)
                            // Uri.parse does not validate, so malformed scheme text still yields a
                            // Uri.
                            val uri = Uri.parse(jsonData.getString("scheme"))
                            listener.openDeeplink(uri)
                        }
                        "PLAY_SOUND" -> {
                            val jsonData = JSONObject(payload)
                            listener.playSound(jsonData.getString("alias"), jsonData.getString("url"))
                        }
                        "STOP_SOUND" -> {
                            val jsonData = JSONObject(payload)
                            listener.stopSound(jsonData.getString("alias"))
                        }
                        "SET_PLAYBACK_SPEED" -> {
                            val jsonData = JSONObject(payload)
                            // getDouble also accepts numeric strings, so both "1.5" and 1.5 become
                            // 1.5f after narrowing.
                            listener.setPlaybackSpeed(jsonData.getDouble("rate").toFloat())
                        }
                        "SET_VIDEO_POSITION" -> {
                            val jsonData = JSONObject(payload)
                            // All five keys are required; getInt truncates fractions, so an x of
                            // 10.7 arrives as 10.
                            listener.setVideoPosition(
                                x = jsonData.getInt("x"),
                                y = jsonData.getInt("y"),
                                width = jsonData.getInt("width"),
                                height = jsonData.getInt("height"),
                                centerCrop = jsonData.getBoolean("centerCrop")
                            )
                        }
                        "SET_SCREEN_ORIENTATION" -> {
                            val jsonData = JSONObject(payload)
                            listener.setScreenOrientation(jsonData.getString("orientation"))
                        }
                        "VIBRATE" -> {
                            val jsonData = JSONObject(payload)
                            listener.vibrate(jsonData.getString("type"))
                        }
                        "SHOW_NATIVE_DEBUG" -> {}
                    }
                }

            } catch (e: Exception) {
                // Also catches exceptions thrown by listener calls inside the try, so one bad
                // event only logs and later posts keep running.
                errorIxmeRioLog(e)
            }

        }
    }

    /**
     * Builds a line such as JavascriptInterface.ERROR(404, not found) and sends it to the SDK
     * debug log and to the listener's web log callback, fetched anew each call.
     */
    private fun log(funcName: String, param: String = "") {
        val message = "JavascriptInterface.$funcName($param)"
        debugIxmeRioLog(message)
        listener.getWebLogCallback().invoke(message)
    }

    @Keep
    data class ParsingShareCampaign(
        val campaignKey: String?,
        val title: String?,
        val description: String?,
        val posterUrl: String?
    )
    @Keep
    data class ParsingShareData(
        val campaign: ParsingShareCampaign?,
        val campaignKey: String?,
        val shareUrl: String?
    )

    /**
     * Only activityType is read; Gson ignores any other payload keys.
     */
    @Keep
    data class ParsingChangedActivityType(
        val activityType : String?
    )
}
