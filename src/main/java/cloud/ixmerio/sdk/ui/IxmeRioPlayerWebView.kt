/*
 * Wraps the live player's web page in a WebView that the native side talks to one way. Each public
 * method turns a player or host state into an event name with a JSON payload and hands it to send,
 * which runs it as script on the page. Touches pass through a fling detector and a pinch detector
 * before the WebView's own handling, so gestures are read without taking touches from the page.
 * The owner sets the swipe and pinch listeners, the pinch permission and an optional script log;
 * without them gestures are still detected but go nowhere.
 */
package cloud.ixmerio.sdk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Lifecycle
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkType
import cloud.ixmerio.sdk.common.webview.IxmeRioBaseWebView
import org.json.JSONObject
import kotlin.math.abs

/**
 * The live player's web layer over the video (chat, goods, controls). The player's state goes to
 * the page as messages; a downward swipe and, while allowed, a pinch are reported to the host.
 */
@SuppressLint("ClickableViewAccessibility")
class IxmeRioPlayerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IxmeRioBaseWebView(context, attrs, defStyleAttr) {

    /**
     * Gets one call per finished pinch that changed the finger span, and only while pinching is
     * allowed by setCanPinchInOut.
     */
    interface OnPinchInOutListener {
        fun onPinch(pinch: Pinch)
    }

    /** IN: the fingers closed (fit the video); OUT: they opened (zoom it). */
    enum class Pinch { IN, OUT }

    private var onSwipeDown: (() -> Unit)? = null
    private var evaluateLogListener: ((String) -> Unit)? = null
    private var pinchInOutListener: OnPinchInOutListener? = null
    private var canPinchInOut = false
    private var resizeModeFit = true
    /**
     * Finger span at the start of the current pinch; it is compared with the span at the end to
     * tell IN from OUT.
     */
    private var pinchStartSpan = 0f

    private val swipeDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The same downward fling the preview web view reads: mostly vertical, over 300 px.
            e1?.let {
                val deltaY = e2.y - it.y
                val deltaX = e2.x - it.x
                // Example: a fling from y=100 to y=500 that drifts 50 px sideways gives deltaY 400
                // against deltaX 50 and fires. An upward fling has a negative deltaY and never
                // fires. With no start event, nothing fires.
                if (abs(deltaY) > abs(deltaX) && deltaY > 300 && abs(velocityY) > 40) {
                    onSwipeDown?.invoke()
                }
            }
            return false
        }
    })

    private val pinchDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // The span is recorded even when pinching is off. Returning canPinchInOut lets the
            // detector go on with the gesture only when pinching is allowed.
            pinchStartSpan = detector.currentSpan
            return canPinchInOut
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // The flag is checked again in case it was turned off mid-pinch, and an unchanged span
            // reports nothing. Example: a start span of 200 px that ends at 120 is IN and sets fit
            // mode; one that ends at 300 is OUT and clears it.
            if (!canPinchInOut || detector.currentSpan == pinchStartSpan) return
            val pinch = if (detector.currentSpan < pinchStartSpan) Pinch.IN else Pinch.OUT
            resizeModeFit = pinch == Pinch.IN
            pinchInOutListener?.onPinch(pinch)
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event and their results are ignored, so the page still gets
        // each touch through super.
        swipeDetector.onTouchEvent(event)
        pinchDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    fun setOnSwipeDown(listener: () -> Unit) {
        onSwipeDown = listener
    }

    fun setEvaluateLogListener(listener: (String) -> Unit) {
        evaluateLogListener = listener
    }

    fun setOnPinchInOutListener(listener: OnPinchInOutListener?) {
        pinchInOutListener = listener
    }

    fun setCanPinchInOut(canPinchInOut: Boolean) {
        this.canPinchInOut = canPinchInOut
    }

    /** Whether the last pinch asked for the whole video to fit (true until a pinch out). */
    fun isResizeModeFit(): Boolean = resizeModeFit

    fun sendLifecycleState(event: Lifecycle.Event) {
        send("ON_CHANGED_LIFECYCLE_STATE", JSONObject().put("state", event.name))
    }

    /** [message] holds "command" and its "payload", as the view model builds it. */
    fun sendCommandMessage(message: JSONObject) {
        // getString throws a JSONException when "command" is missing. A missing or non-object
        // payload is sent as an empty object.
        send(message.getString("command"), message.optJSONObject("payload") ?: JSONObject())
    }

    fun sendCommandMessage(message: String) {
        // The string must parse as a JSON object, or the JSONObject constructor throws.
        sendCommandMessage(JSONObject(message))
    }

    fun reloadBtn(isVisible: Boolean) {
        send("SET_RELOAD_BUTTON_VISIBLE", JSONObject().put("isVisible", isVisible))
    }

    fun couponDownloadResult(
        id: String,
        isSuccess: Boolean,
        message: String?,
        couponStatus: IxmeRio.CouponPopupStatus,
        alertType: IxmeRio.CouponPopupResultAlertType?,
    ) {
        // Coupon downloads and custom actions share resultJson; only the event name tells the page
        // which of the two it is.
        send("ON_DOWNLOAD_COUPON_RESULT", resultJson(id, isSuccess, message, couponStatus, alertType))
    }

    fun completeDownloadCoupon(id: String) {
        send("ON_DOWNLOAD_COUPON_COMPLETE", JSONObject().put("id", id))
    }

    fun customActionResult(
        id: String,
        isSuccess: Boolean,
        message: String?,
        couponStatus: IxmeRio.CouponPopupStatus,
        alertType: IxmeRio.CouponPopupResultAlertType?,
    ) {
        send("ON_CUSTOM_ACTION_RESULT", resultJson(id, isSuccess, message, couponStatus, alertType))
    }

    fun completeCustomAction(id: String) {
        send("ON_CUSTOM_ACTION_COMPLETE", JSONObject().put("id", id))
    }

    fun onPIPModeChanged(isPipMode: Boolean) {
        send("ON_CHANGED_PIP_MODE", JSONObject().put("isPipMode", isPipMode))
    }

    /** Sends a chat message; [message] is the JSON the view model built ({"message": ...}). */
    fun write(message: String) {
        send("WRITE_CHAT_MESSAGE", JSONObject(message))
    }

    fun onVideoTimeUpdated(sec: Float) {
        send("ON_VIDEO_TIME_UPDATED", JSONObject().put("currentTime", sec.toDouble()))
    }

    fun onVideoDurationChanged(sec: Float) {
        send("ON_VIDEO_DURATION_CHANGED", JSONObject().put("duration", sec.toDouble()))
    }

    fun setChatListMarginBottom(height: Int) {
        send("SET_CHAT_LIST_MARGIN_BOTTOM", JSONObject().put("margin", height))
    }

    fun hiddenChatInput() {
        send("ON_HIDDEN_CHAT_INPUT", JSONObject())
    }

    fun videoInitialized() {
        send("ON_VIDEO_INITIALIZED", JSONObject())
    }

    fun onChangedNetworkCapability(networkType: IxmeRioNetworkType) {
        send("ON_CHANGED_NETWORK_CAPABILITY", JSONObject().put("networkType", networkType.name))
    }

    fun setVideoMute(isMuted: Boolean) {
        send("ON_VIDEO_MUTED", JSONObject().put("isMuted", isMuted))
    }

    fun setIsPlayingVideo(isPlaying: Boolean) {
        send("ON_CHANGED_PLAYING_VIDEO", JSONObject().put("isPlaying", isPlaying))
    }

    fun onVideoError(payload: JSONObject) {
        send("ON_VIDEO_ERROR", payload)
    }

    fun onVideoMetadataUpdated(json: String) {
        send("ON_VIDEO_METADATA_UPDATED", JSONObject().put("metadata", json))
    }

    /**
     * A null message or alertType is put as JSONObject.NULL, so the key still appears as null in
     * the JSON; a plain null put would drop the key.
     */
    private fun resultJson(
        id: String,
        isSuccess: Boolean,
        message: String?,
        couponStatus: IxmeRio.CouponPopupStatus,
        alertType: IxmeRio.CouponPopupResultAlertType?,
    ): JSONObject = JSONObject()
        .put("id", id)
        .put("isSuccess", isSuccess)
        .put("message", message ?: JSONObject.NULL)
        .put("couponStatus", couponStatus.name)
        .put("alertType", alertType?.name ?: JSONObject.NULL)

    /**
     * The payload goes into the script as its JSON text, which the page reads as an object
     * literal. Like any WebView call, this must run on the main thread.
     */
    private fun send(event: String, payload: JSONObject) {
        // The page's message manager takes the event name and its JSON; the call does nothing
        // while the page has not defined it.
        val script = "window.cloud?.ixmerio?.ExternalMessageManager?.send('$event', $payload)"
        // The log listener gets the exact script before it runs, so it sees every event even when
        // the page does not handle it.
        evaluateLogListener?.invoke(script)
        evaluateJavascript(script, null)
    }
}
