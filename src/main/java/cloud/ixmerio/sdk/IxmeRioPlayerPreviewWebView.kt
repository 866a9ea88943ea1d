/*
 * Hosts a campaign web page inside a layout and connects it to the app through one Listener.
 * Creating the view inflates the layout, installs clients that report loading progress and page
 * completion, and registers a JavaScript bridge. Most bridge callbacks are passed straight to the
 * listener, while a few also write IxmeRio's shared state. Configuration payloads from the page
 * are parsed on the UI thread into a fixed series of callbacks that ends with
 * completeConfiguration. Touches pass through a gesture detector that turns a long downward fling
 * into onPIPClicked while the page allows it, and callers set the listener, load a URL with
 * setLandingUrl and finally call destroy.
 */
package cloud.ixmerio.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.webview.IxmeRioBaseWebView
import cloud.ixmerio.sdk.common.webview.IxmeRioWebViewClient
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

class IxmeRioPlayerPreviewWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created on the first dispatchTouchEvent, which is the only place that feeds it events.
     */
    private val gestureDetector by lazy { // Gesture recognizer to detect swipe gesture
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            // e1 is the down event that began the gesture; when it is null the fling is ignored.
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                e1?.let {
                    val deltaY = e2.y - it.y
                    val deltaX = e2.x - it.x
                    // All four conditions must hold: mostly vertical, more than 300 pixels
                    // downward, some vertical speed, and swiping allowed by the page. For example,
                    // a drag from (200, 100) to (250, 500) gives deltaY 400 and deltaX 50, which
                    // passes; an upward drag has a negative deltaY and fails.
                    if (abs(deltaY) > abs(deltaX) && deltaY > 300 && abs(velocityY) > 40 && isSwipeDown) {
                        // Notifies the application that the PIP area has been clicked
                        listener?.onPIPClicked()
                    }
                }
                // The fling is never reported as consumed, so the event still reaches the children
                // as usual.
                return false
            }
        })
    }
    /**
     * Inflating with this as the root attaches the layout to this view, so the returned view is
     * this layout and findViewById searches its children.
     */
    private val view by lazy {
        View.inflate(getContext(), R.layout.view_player_webview_ixmerio, this)
    }
    /**
     * The first access inflates the layout through view, and the !! throws if the layout has no
     * child with this id.
     */
    private val webView: IxmeRioBaseWebView by lazy {
        view.findViewById(R.id.webView)!!
    }
    private var listener: Listener? = null
    /**
     * Read by onFling and written only by the page through setSwipeDown.
     */
    private var isSwipeDown: Boolean = true //Check if swipe gesture is possible

    /**
     * Together with videoDenominator this holds the last valid ratio from the page, starting at
     * 9:16.
     */
    private var videoNumerator: Int = 9
    private var videoDenominator: Int = 16

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getVideoAspectRatio(): String {
        // Joins the two stored numbers with a colon, so the defaults give "9:16".
        return listOf(videoNumerator, videoDenominator).joinToString(":")
    }

    /**
     * Both halves must parse before either field changes. "16:9" stores 16 and 9; "16:x" returns
     * at the denominator and leaves 9:16; "1:2:3" and "169" fail the size check; null does
     * nothing.
     */
    private fun setVideoAspectRatio(rawVideoAspectRatio: String?) {
        rawVideoAspectRatio?.let {
            val components = it.split(":")
            if (components.size == 2) {
                val numerator = components[0].toIntOrNull() ?: return
                videoDenominator = components[1].toIntOrNull() ?: return
                videoNumerator = numerator
                debugIxmeRioLog("videoNumerator=$videoNumerator, videoDenominator=$videoDenominator")
            }
        }
    }

    private fun setupWebView() {
        // Page dialogs are answered in code: confirm() lets the page's script continue, and
        // returning true keeps the WebView from showing its own dialog.
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            // Progress values are passed on as the WebView reports them, which is a percentage
            // from 0 to 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onWebViewLoadingProgressChanged(newProgress)
            }
        })
        // super.onPageFinished still runs so the base client's handling happens before the
        // listener is told the page finished.
        webView.setWebViewClient(object : IxmeRioWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onWebViewPageFinished()
            }
        })

        // Page scripts reach this bridge under the name given below, and destroy removes it under
        // the same name, so the two strings must match.
        webView.addJavascriptInterface(
            IxmeRioAppInterface(
                webView,
                object : IxmeRioAppInterfaceListener {
                    override fun getLibraryVersionName(): String = "1.8.13"

                    override fun getWebLogCallback(): (String) -> Unit = { message -> debugIxmeRioLog(message) }

                    // The raw ratio is passed on without being stored, unlike in setConfiguration.
                    override fun onConfigReceived(videoAspectRatio: String) {
                        listener?.onAspectRatio(videoAspectRatio)
                    }

                    override fun setVideoPosition(
                        x: Int,
                        y: Int,
                        width: Int,
                        height: Int,
                        centerCrop: Boolean
                    ) {
                    }

                    override fun setLiveStreamUrl(url: String?) {
                        listener?.setLiveStreamUrl(url)
                    }

                    override fun setIsPlayingVideo(isPlayingVideo: Boolean) {
                    }

                    override fun onChangedVideoExpanded(videoExpanded: Boolean) {
                    }

                    override fun posterImageDownload(url: String?) {
                        listener?.onPosterImage(url)
                    }

                    override fun playVideoByWeb() {
                        listener?.playVideoByWeb()
                    }

                    override fun setConfiguration(payload: String) {
                        // post queues the parsing onto the UI thread, so every listener callback
                        // below runs there and in order.
                        webView.post {

                            try {

                                // Text that is not a JSON object throws a JSONException here and
                                // ends the configuration with completeConfiguration(false).
                                val payloadJson = JSONObject(payload)
                                // A Gson failure becomes null instead of aborting, so a payload
                                // with the wrong shape still completes as a success with default
                                // values.
                                val campaignInternal: IxmeRioPlayerCampaignInternal? = try {
                                    GsonBuilder().serializeNulls().create().fromJson<IxmeRioPlayerCampaignInternal>(
                                        payloadJson.toString(),
                                        object : TypeToken<IxmeRioPlayerCampaignInternal>() {}.type
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                                // Without configJson, onCampaign, onBrand and onCampaignMetaData
                                // are not called; malformed configJson text throws before any of
                                // them.
                                campaignInternal?.configJson?.let {
                                    val configObj = JSONObject(it)
                                    // The same config object is decoded three times into three
                                    // types, and each can fail on its own.
                                    val campaign: IxmeRioPlayerCampaign? = try {
                                        GsonBuilder().serializeNulls().create().fromJson<IxmeRioPlayerCampaign>(
                                            configObj.toString(),
                                            object : TypeToken<IxmeRioPlayerCampaign>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                    // onCampaign and onBrand are called even with null, while
                                    // onCampaignMetaData is called only with a decoded value.
                                    listener?.onCampaign(campaign)
                                    val brand: IxmeRioPlayerBrand? = try {
                                        GsonBuilder().serializeNulls().create().fromJson<IxmeRioPlayerBrand>(
                                            configObj.toString(),
                                            object : TypeToken<IxmeRioPlayerBrand>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                    listener?.onBrand(brand)
                                    val config: IxmeRioPlayerCampaignConfig? = try {
                                        GsonBuilder().serializeNulls().create().fromJson<IxmeRioPlayerCampaignConfig>(
                                            configObj.toString(),
                                            object : TypeToken<IxmeRioPlayerCampaignConfig>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                    config?.let {
                                        listener?.onCampaignMetaData(it)
                                    }
                                }
                                val videoAspectRatio = campaignInternal?.videoAspectRatio
                                if (videoAspectRatio != null) {
                                    setVideoAspectRatio(videoAspectRatio)
                                    // The reported value comes from the stored fields, so a
                                    // malformed ratio such as "abc" reports the previous ratio
                                    // (initially "9:16").
                                    listener?.onAspectRatio(getVideoAspectRatio())
                                } else {
                                    // Without a ratio, the default is reported and the stored
                                    // fields are left as they were.
                                    listener?.onAspectRatio("9:16")
                                }
                                // A missing payload or flag is reported as not replay.
                                listener?.setMode(campaignInternal?.isReplay ?: false)
                                // A missing campaignInfo becomes an empty JSON object, so the
                                // listener never receives null here.
                                listener?.onCampaignInfo(JSONObject(campaignInternal?.campaignInfo ?: mapOf<String, Any?>()))
                                // Success is reported last, after all other configuration
                                // callbacks, even when some parts decoded to null.
                                listener?.completeConfiguration(true)
                            } catch (e: JSONException) {
                                // Catches only JSONException, from the payload or from configJson;
                                // by then some callbacks may already have run.
                                errorIxmeRioLog(e)
                                listener?.completeConfiguration(false)
                            }
                        }
                    }


                    override fun onCampaignStatusChanged(status: String) {
                        listener?.onCampaignStatusChanged(status)
                    }

                    override fun onChangedActivityType(activityType: String) {
                        listener?.onChangedActivityType(activityType)
                    }

                    override fun setVideoMute(isMuted: Boolean) {
                        listener?.setVideoMute(isMuted)
                    }

                    override fun onReceivedCommand(
                        context: Context,
                        command: String,
                        data: JSONObject
                    ) {

                        // The two known commands get extra handling first, but every command,
                        // these two included, is still forwarded to IxmeRio.handler below.
                        if (command == "ON_ENTERED_PRIVATE_CAMPAIGN") {
                            // optString returns an empty string when campaignKey is missing, and
                            // that empty string is stored.
                            IxmeRio.setEnteredPrivateCampaignKey(data.optString("campaignKey"))
                            listener?.onEnteredPrivateCampaign()
                        }

                        if (command == "EVENT_LOG") {
                            // The log and event handlers run only when the data can be turned into
                            // a log entry.
                            IxmeRioLog.Data.fromJSONObject(data)?.let {
                                IxmeRio.handler?.log(it)
                                IxmeRio.handler?.onEvent(context, it)
                            }
                        }

                        IxmeRio.handler?.onReceivedCommand(
                            context,
                            command,
                            data
                        )
                    }

                    override fun navigation(url: String?) {
                        listener?.navigation(url)
                    }

                    override fun playSound(alias: String, url: String) {
                        listener?.playSound(alias, url)
                    }

                    override fun vibrate(type: String) {
                        listener?.onVibrate(type)
                    }

                    override fun stopSound(alias: String) {
                        // not implemented
                    }

                    // Without a listener the page is told the video is neither muted nor playing.
                    override fun isMuted(): Boolean {
                        return listener?.isMuted() ?: false
                    }

                    override fun isPlaying(): Boolean {
                        return listener?.isPlaying() ?: false
                    }

                    override fun onClickShareButton(data: IxmeRioPlayerShareData) {
                        listener?.onClickShareButton(data)
                    }

                    override fun customAction(data: JSONObject) {
                        listener?.customAction(data)
                    }

                    override fun play() {
                        listener?.play()
                    }

                    override fun pause() {
                        listener?.pause()
                    }

                    override fun reloadVideo() {
                        listener?.reloadVideo()
                    }

                    override fun seekTo(value: Float) {
                        listener?.seekTo(value)
                    }

                    override fun written(result: Int) {
                        listener?.written(result)
                    }

                    override fun willRedirectCampaign(ck: String) {
                        // An empty key is ignored. Otherwise the key is stored globally before the
                        // listener hears of the redirect.
                        if (ck.isNotEmpty()) {
                            IxmeRio.setCampaignKey(ck)
                            listener?.willRedirectCampaign(ck)
                        }
                    }

                    override fun onSuccessCampaignJoin() {
                        // Only global state is updated; the listener is not notified.
                        IxmeRio.setSuccessCampaignJoin(true)
                    }

                    override fun openDeeplink(scheme: Uri) {
                        // The Uri is handed to the listener in string form.
                        listener?.openDeeplink(scheme.toString())
                    }

                    override fun downloadCoupon(id: String?) {
                        listener?.downloadCoupon(id)
                    }

                    override fun setSwipeDown(isEnabled: Boolean) {
                        // Updating the field changes what onFling accepts from the next gesture
                        // onward, so the page can turn off the swipe-down gesture.
                        this@IxmeRioPlayerPreviewWebView.isSwipeDown = isEnabled
                        listener?.setSwipeDown(isEnabled)
                    }

                    override fun setPlaybackSpeed(rate: Float) {
                        //Not Implemented
                    }

                    // A click reported by the page and an accepted downward fling both end in this
                    // same listener method.
                    override fun onPIPClicked() {
                        listener?.onPIPClicked()
                    }

                    override fun setUserName(payload: String) {
                        listener?.setUserName(payload)
                    }

                    override fun onChatClicked() {
                        listener?.onChatClicked()
                    }

                    override fun setScreenOrientation(orientation: String) {
                        //Not Implemented
                    }

                    override fun videoInitialized() {
                        listener?.videoInitialized()
                    }

                    override fun error(error: IxmeRioCommonError) {
                        listener?.error(error)
                    }

                    override fun close() {
                        listener?.close()
                    }
                }),
            "IxmeRioAppInterface"
        )
    }

    /**
     * Abstract members must be implemented by every host, while open members default to doing
     * nothing. Every method here is called from the bridge, the web clients or the gesture
     * detector above.
     */
    abstract class Listener {

        abstract fun onAspectRatio(ratio: String)

        abstract fun onPosterImage(url: String?)

        abstract fun setLiveStreamUrl(url: String?)

        abstract fun play()

        open fun reloadVideo() {}

        abstract fun pause()

        open fun seekTo(value: Float) {}

        abstract fun close()

        open fun setVideoMute(isMuted: Boolean) {}

        abstract fun isMuted(): Boolean

        abstract fun isPlaying(): Boolean

        open fun setIsPlayingVideo(isPlayingVideo: Boolean) {}

        open fun setMode(isReplay: Boolean) {}

        open fun onCampaignInfo(jsonObject: JSONObject?) {}

        open fun written(result: Int) {}

        open fun playSound(alias: String, url: String) {}

        open fun onVibrate(type: String) {}

        open fun customAction(data: JSONObject) {}

        open fun onClickShareButton(data: IxmeRioPlayerShareData) {}

        open fun navigation(url: String?) {}

        open fun onCampaignStatusChanged(status: String?) {}

        open fun onChangedActivityType(activityType: String) {}

        open fun openDeeplink(scheme: String) {}

        open fun downloadCoupon(id: String?) {}

        open fun setSwipeDown(isEnabled: Boolean) {}

        open fun onPIPClicked() {}

        open fun setUserName(payload: String?) {}

        open fun onChatClicked() {}

        abstract fun error(error: IxmeRioCommonError)

        abstract fun onWebViewLoadingProgressChanged(progress: Int)

        abstract fun playVideoByWeb()

        abstract fun onWebViewPageFinished()

        open fun onEnteredPrivateCampaign() {}

        open fun willRedirectCampaign(campaignKey: String) {}

        abstract fun videoInitialized()

        abstract fun completeConfiguration(isSuccess: Boolean)

        abstract fun onCampaignMetaData(data: IxmeRioPlayerCampaignConfig)

        abstract fun onCampaign(campaign: IxmeRioPlayerCampaign?)

        abstract fun onBrand(brand: IxmeRioPlayerBrand?)

    }

    /**
     * Runs after all property initializers above it, so the lazy views, the null listener and the
     * default fields exist when the bridge is set up.
     */
    init {
        setupWebView()
    }

    /**
     * Returns early once the web view reports it is destroyed, so repeated calls are ignored. The
     * bridge is removed and the listener cleared before destruction, so any configuration work
     * still queued by post finds no listener and reports nothing.
     */
    fun destroy() {
        if (webView.isDestroyed()) return
        webView.removeJavascriptInterface("IxmeRioAppInterface")
        listener = null
        webView.destroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture detector sees every event first, including those the child web view takes.
        gestureDetector.onTouchEvent(ev)
        // The result comes only from the default dispatch, so the gesture detector never changes
        // which view handles a touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The annotation silences the lint warning for overriding onTouchEvent without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector is fed in dispatchTouchEvent; only the default handling runs here.
        return super.onTouchEvent(event)
    }

    fun setLandingUrl(url: String?) {
        // A URL is loaded only while the web view still has a parent; a null URL or a detached web
        // view makes the call do nothing, and it is not queued for later.
        if (webView.parent != null) {
            url?.let { webView.loadUrl(it) }
        }
    }
}
