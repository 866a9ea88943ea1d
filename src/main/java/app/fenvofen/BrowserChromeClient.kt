/*
 * Chrome client that sends console messages to a logger and shows JavaScript alert and confirm
 * dialogs as coroutine dialogs on the hosting activity. It finishes that activity when the page
 * closes its window. Fullscreen video is shown by placing the page's custom view, plus an
 * orientation-toggle button, in a black container over the activity's decor view. The container
 * swallows touches. The fields customView, fullscreenContainer, customViewCallback and
 * originalOrientation are set by onShowCustomView and undone by onHideCustomView, so a hide is
 * only meaningful after a show. The activity is held weakly throughout.
 */
package app.fenvofen

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchScoped
import app.dialog.CoroutineDialog
import app.webview.log.ConsoleLogger
import com.garlatec.android.R
import java.lang.ref.WeakReference
import util.toPixels

open class BrowserChromeClient(
    activity: FragmentActivity,
    val logger: ConsoleLogger
) : WebChromeClient() {
    /**
     * A non-null customView marks fullscreen as active; the show and hide paths check it to reject
     * a second show or ignore a stray hide.
     */
    var fullscreenContainer: FullscreenContainer? = null
    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null
    var originalOrientation: Int = 0
    val activityRef = WeakReference(activity)

    /**
     * Returns null both when the activity has been collected and when it is finishing, so no
     * dialog or fullscreen view is attached to a dying activity.
     */
    fun getActivity() = activityRef.get()?.takeUnless { it.isFinishing }

    // logging
    final override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        logger.onConsoleMessage(consoleMessage)
        // Returning the superclass result means logging does not mark the message as handled.
        return super.onConsoleMessage(consoleMessage)
    }

    final override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        // This uses the weak reference directly, so it calls finish() even on an activity that is
        // already finishing.
        activityRef.get()?.finish()
    }

    // Alert
    final override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Returning false when there is no usable activity hands the alert back to the default
        // WebView handling; true means the dialog owns the JsResult.
        getActivity()?.let {
            it.lifecycleScope.launchScoped {
                CoroutineDialog(it).run {
                    setMessage(message ?: "")
                    setPositiveButton(R.string.js_alert_ok)
                    setCancelable(false)
                    // The result is confirmed only when show() returns true.
                    if (show()) result?.confirm()
                }
            }
        } ?: return false

        return true
    }

    final override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        getActivity()?.let {
            it.lifecycleScope.launchScoped {
                CoroutineDialog(it).run {
                    setMessage(message ?: "")
                    setPositiveButton(R.string.js_alert_ok)
                    setNegativeButton(R.string.js_alert_cancel)
                    setCancelable(false)
                    // JavaScript confirm() gets true when show() returns true and false otherwise.
                    if (show()) result?.confirm() else result?.cancel()
                }
            }
        } ?: return false

        return true
    }

    // Fullscreen
    final override fun onShowCustomView(
        view: View,
        requestedOrientation: Int,
        callback: CustomViewCallback
    ) {
        // The requested orientation is dropped; the saved and restored orientation comes from the
        // activity instead.
        onShowCustomView(view, callback)
    }

    final override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val activity = getActivity() ?: return
        // A second show while one is active immediately reports the new view as hidden and keeps
        // the existing one.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        // Saved so that onHideCustomView can put the activity's orientation back.
        originalOrientation = activity.requestedOrientation
        // If the decor view is not a FrameLayout, the container is built but never attached, while
        // the fullscreen state below is still set.
        val decorView = activity.window.decorView as? FrameLayout
        fullscreenContainer = FullscreenContainer(activity).apply {
            setBackgroundColor(ContextCompat.getColor(activity, android.R.color.black))

            // 좌측 상단에 버튼 추가
            val toggleOrientationButton = Button(activity).apply {
                val itemOuterMargin = 16.toPixels()
                val buttonSize = activity.resources.getDimensionPixelSize(R.dimen.icon_rotate_size)
                layoutParams =
                    FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.TOP or Gravity.START)
                        .apply {
                            setMargins(
                                itemOuterMargin,
                                itemOuterMargin * 2,
                                itemOuterMargin,
                                itemOuterMargin
                            )
                        }
                background = ContextCompat.getDrawable(activity, R.drawable.icon_rotate)
                setOnClickListener(ToggleOrientationClickListener(activity, this))
            }
            addView(toggleOrientationButton)

            // Both the page's view inside the container and the container inside the decor view
            // fill their parent, so the video covers the app content.
            addView(view, FULLSCREEN_PARAMS)
            decorView?.addView(this, FULLSCREEN_PARAMS)
        }
        customView = view
        setFullscreen(true)
        customViewCallback = callback
        super.onShowCustomView(view, callback)
    }

    final override fun onHideCustomView() {
        // Like the show path, this needs the activity to exist, but a finishing activity is still
        // cleaned up here.
        val activity = activityRef.get() ?: return
        if (customView == null) return
        setFullscreen(false)
        (activity.window.decorView as? FrameLayout)?.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // The callback is notified after the container is removed; the field keeps the old
        // callback until the next show replaces it.
        customViewCallback?.onCustomViewHidden()
        activity.requestedOrientation = originalOrientation
    }

    fun setFullscreen(enabled: Boolean) {
        val activity = activityRef.get() ?: return
        val window = activity.window
        val winParams = window.attributes
        if (enabled) {
            // Only the fullscreen bit changes; the modified attributes take effect when they are
            // assigned back to the window.
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            // customView is still set during hide because setFullscreen(false) runs before it is
            // cleared.
            customView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        window.attributes = winParams
    }

    companion object {
        /**
         * One shared params instance is used for both addView calls.
         */
        val FULLSCREEN_PARAMS = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Consuming every touch keeps taps on the fullscreen overlay from reaching the views beneath
     * it.
     */
    class FullscreenContainer(context: Context) : FrameLayout(context) {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            // This prevents any touch events from being passed to the content below this view
            return true
        }
    }
}
