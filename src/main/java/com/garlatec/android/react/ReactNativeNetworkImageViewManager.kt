/*
 * Exposes an AppCompatImageView to React Native as NetworkImageView. The resizeMode, tintColor and
 * onLoadEnd props change the view directly, with onLoadEnd stored as a tag that records whether JS
 * supplied a handler. The source prop unpacks a map and fills in a missing width or height from
 * aspectRatio. It then passes everything to NetworkImageBinder.loadImage along with a weakly
 * referenced completion callback. When that callback runs, dispatchLoadEnd sends an onLoadEnd
 * direct event carrying isSuccess, which is registered in the exported event constants.
 */
package com.garlatec.android.react

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.garlatec.android.R
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event

import app.deeplink2.NetworkImageBinder
import app.deeplink2.WeakBooleanCallback

import app.reactnative.bridge.toBooleanOrNull
import app.reactnative.bridge.toDoubleOrNull
import app.reactnative.bridge.toIntOrNull

import java.lang.ref.WeakReference

class ReactNativeNetworkImageViewManager : SimpleViewManager<AppCompatImageView>() {

    companion object {
        private const val EVENT_LOAD_END = "onLoadEnd"
        private const val REGISTRATION_NAME = "registrationName"

        /**
         * Called from the callback built in setSource. It does nothing when the context is not a
         * ReactContext, when the listener tag is not true (an unset tag is null, so no event is
         * sent), or when no dispatcher is found for the view id.
         */
        private fun dispatchLoadEnd(view: AppCompatImageView, isSuccess: Boolean) {
            val context = view.context as? ReactContext ?: return
            if (view.getTag(R.id.network_image_has_load_end_listener) != true) return
            val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
            dispatcher?.dispatchEvent(
                LoadEndEvent(
                    surfaceId = UIManagerHelper.getSurfaceId(context),
                    viewId = view.id,
                    success = isSuccess,
                ),
            )
        }
    }

    override fun getName(): String = "NetworkImageView"

    override fun createViewInstance(reactContext: ThemedReactContext): AppCompatImageView =
        AppCompatImageView(reactContext, null).apply {
            // Let the view bounds follow the drawable's aspect ratio.
            adjustViewBounds = true
        }

    @ReactProp(name = "width")
    fun setWidth(view: AppCompatImageView, widthProp: Int) {
        // Width is read from the source map in setSource
    }

    @ReactProp(name = "height")
    fun setHeight(view: AppCompatImageView, heightProp: Int) {
        // Height is read from the source map in setSource
    }

    @ReactProp(name = "resizeMode")
    fun setResizeMode(view: AppCompatImageView, resizeMode: String?) {
        // A null, blank or literal "undefined" value becomes "cover", and any unrecognised mode
        // also ends up as CENTER_CROP.
        val mode = resizeMode?.takeIf { it.isNotBlank() && it != "undefined" } ?: "cover"
        view.scaleType = when (mode) {
            "cover" -> ImageView.ScaleType.CENTER_CROP
            "contain" -> ImageView.ScaleType.FIT_CENTER
            "stretch" -> ImageView.ScaleType.FIT_XY
            "center" -> ImageView.ScaleType.CENTER
            else -> ImageView.ScaleType.CENTER_CROP
        }
    }

    @ReactProp(name = "onLoadEnd")
    fun setOnLoadEnd(view: AppCompatImageView, hasListener: Boolean) {
        // dispatchLoadEnd reads this tag when a load finishes rather than when it starts, so the
        // prop's current value decides whether the event is sent.
        view.setTag(R.id.network_image_has_load_end_listener, hasListener)
    }

    @ReactProp(name = "tintColor")
    fun setTintColor(view: AppCompatImageView, color: String?) {
        // Null or blank removes any existing tint instead of keeping the previous one.
        if (color.isNullOrBlank()) {
            view.clearColorFilter()
            return
        }

        try {
            // For example "FF0000" becomes "#FF0000", while "#80FF0000" or a name such as "red" is
            // passed unchanged.
            val parsedColor = Color.parseColor(
                // Bare six-digit hex colors get a leading '#'.
                if (color.startsWith("#")) {
                    color
                } else if (color.length == 6 && color.matches(Regex("[0-9A-Fa-f]+"))) {
                    "#$color"
                } else {
                    color
                },
            )
            // SRC_IN paints the color over the image's non-transparent pixels and keeps the
            // image's alpha.
            view.setColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
        } catch (e: IllegalArgumentException) {
            // An unparseable color clears the tint instead of letting the exception escape the
            // prop setter.
            view.clearColorFilter()
        }
    }

    @ReactProp(name = "source")
    fun setSource(view: AppCompatImageView, source: ReadableMap?) {
        // 콜백 업데이트
        val finishCallback: (Boolean) -> Unit = { isSuccess -> dispatchLoadEnd(view, isSuccess) }
        // The tag keeps a strong reference to the lambda while the view holds it, so the
        // WeakReference given to the binder is not cleared early. Each new source replaces the tag
        // and drops the previous callback.
        view.setTag(R.id.network_image_load_finish_callback, finishCallback)

        // A null source clears the image, but the callback tag above has already been replaced.
        if (source == null) {
            view.setImageDrawable(null)
            return
        }

        // source에서 width, height, aspectRatio, uri 등을 추출
        val width = source.toIntOrNull("width")
        val height = source.toIntOrNull("height")
        val aspectRatio = source.toDoubleOrNull("aspectRatio")?.toFloat()
        val uri = source.getString("uri")
        val imageRatio = source.toDoubleOrNull("imageRatio")?.toFloat()
        val fallbackUri = source.getString("fallbackUri")
        val fadeDuration = source.toIntOrNull("fadeDuration")
        val doAnimate = source.toBooleanOrNull("doAnimate")
        val repeatCount = source.toIntOrNull("repeatCount")
        val disableGpu = source.toBooleanOrNull("disableGpu")
        val blurRadius = source.toDoubleOrNull("blurRadius")?.toFloat()

        // width와 height가 null일 수 있으므로 처리
        // width가 null이고 height와 aspectRatio가 있으면 width 계산
        val finalWidth = width ?: if (height != null && aspectRatio != null) {
            (height * aspectRatio).toInt()
        } else {
            // Width stays null unless height and aspectRatio are both present. For example, height
            // 200 and ratio 1.5 give 300, and height 101 gives 151 because 151.5 is truncated.
            null
        }
        // height가 null이고 width와 aspectRatio가 있으면 height 계산
        val finalHeight = height ?: if (width != null && aspectRatio != null) {
            (width / aspectRatio).toInt()
        } else {
            // Height is computed from the original width, not finalWidth. For example, width 300
            // and ratio 1.5 give 200, and when both width and height are missing, both stay null.
            null
        }

        // Values absent from the source map are passed as null, and completion is reported through
        // the weakly held finishCallback.
        NetworkImageBinder.loadImage(
            view = view,
            widthPx = finalWidth,
            heightPx = finalHeight,
            uri = uri,
            fallbackUri = fallbackUri,
            imageRatio = imageRatio,
            doAnimate = doAnimate,
            repeatCount = repeatCount,
            fadeDuration = fadeDuration,
            isRetry = false,
            disableGpu = disableGpu,
            blurRadius = blurRadius,
            weakCallback = WeakBooleanCallback(WeakReference(finishCallback)),
        )
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // A null base map is treated as empty.
        val base = super.getExportedCustomDirectEventTypeConstants() ?: emptyMap()
        val loadEndEvent: Map<String, String> = mapOf(REGISTRATION_NAME to EVENT_LOAD_END)
        // Links the onLoadEnd event to the JS prop of the same name, replacing any entry with that
        // key in the base map.
        return base + (EVENT_LOAD_END to loadEndEvent)
    }

    /**
     * Addressed to the surface and view id captured in dispatchLoadEnd.
     */
    private class LoadEndEvent(
        surfaceId: Int,
        viewId: Int,
        private val success: Boolean,
    ) : Event<LoadEndEvent>(surfaceId, viewId) {
        override fun getEventName(): String = EVENT_LOAD_END

        override fun getEventData(): WritableMap =
            Arguments.createMap().apply {
                // The payload carries a single isSuccess field.
                putBoolean("isSuccess", success)
            }
    }
}
