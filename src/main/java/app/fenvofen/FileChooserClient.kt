/*
 * Handles file chooser requests from a WebView page. Accept types that contain "param/" are read
 * as key^value options, and the other accept types decide which path runs: a video review flow, a
 * plain video picker, a multi-image picker, a page-supplied URL getter or a single-image picker.
 * Each path sends its work as effects through the delegated EffectChannel. Each path hands its
 * result to evaluateCallback, which runs any JavaScript callbacks named in the options and then
 * completes the WebView's ValueCallback.
 */
package app.fenvofen

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.effect3.EffectChannel
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.webview.log.ConsoleLogger
import com.garlatec.android.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

open class FileChooserClient(
    activity: FragmentActivity,
    logger: ConsoleLogger,
    private val effectProducer: EffectChannel,
) : BrowserChromeClient(activity, logger),
    EffectChannel by effectProducer {

    private val logger2 = logger

    /**
     * Only used to set "skip_permission", which is true for every package whose name lacks this
     * prefix.
     */
    private val isGarlatecApp = activity.packageName.startsWith("com.garlatec.android")

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        logger2.logMessage("onShowFileChooser ${fileChooserParams.acceptTypes.joinToString(" ")}")

        // Any accept type with "video/" wins over the multiple-selection mode, so a request that
        // mixes image and video types goes down a video path.
        val isVideoSelector = fileChooserParams.acceptTypes.any {
            it.contains("video/")
        }

        // Example: "param/max_size^3" becomes "max_size" to "3", and "param/resize" becomes
        // "resize" to null because there is no second part. Text after a second '^' is dropped,
        // and a repeated key keeps its last value.
        val map = fileChooserParams.acceptTypes
            .filter { it.contains("param/") }
            .associate { it.removePrefix("param/").split("^").let { a -> a[0] to a.getOrNull(1) } }

        val urlGetter = map["url_getter"]

        try {
            if (isVideoSelector) {
                if (map["video_type"] == "review_write") {
                    pickVideo(map) { evaluateCallback(map, filePathCallback, webView, it) }
                } else {
                    launchVideoPicker { evaluateCallback(map, filePathCallback, webView, it) }
                }
            } else if (fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                pickImages(map) { evaluateCallback(map, filePathCallback, webView, it) }
            } else {
                if (urlGetter != null) {
                    // Calls the page's JavaScript function with no arguments, and its result goes
                    // to UrlGetterResultCallback with the same options and callback.
                    webView.evaluateJavascript("$urlGetter()",
                        UrlGetterResultCallback(this, map, filePathCallback, webView))
                } else {
                    pickImages(map) { evaluateCallback(map, filePathCallback, webView, it) }
                }
            }
        } catch (ex: Throwable) {
            // The callback is completed even on failure, because returning true below commits this
            // client to answer the WebView.
            filePathCallback.onReceiveValue(null)
            logger2.logThrowable(ex)
            emit(UiEvent.Error(ex, R.string.fail_to_load_file))
        }
        // Always true, so the WebView waits for filePathCallback and does not open its own
        // chooser.
        return true
    }

    /**
     * A null list completes with null at once. Otherwise a BlurPhoto navigation is sent, and if
     * map holds an "images" key its value replaces the list, because the right side of a map plus
     * wins.
     */
    fun postImages(list: List<Any?>?, map: Map<String, Any?>, function: (Array<Uri>?) -> Unit) {
        if (list == null) {
            function(null)
            return
        }
        emit(
            NavigationRequest(
                action = IntentAction.BlurPhoto,
                extras = mapOf("images" to list) + map,
                resultCallback = AccountInfoCallback(function)
            )
        )
    }

    fun pickImages(map: Map<String, String?>, function: (Array<Uri>?) -> Unit) {
        // Counts default to 1 when absent or not numeric, and the face area ratio defaults to
        // 0.04. Flags such as "resize" count as set when the key is present, whatever its value.
        val max = map["max_size"]?.toIntOrNull() ?: 1
        val min = map["min_size"]?.toIntOrNull() ?: 1
        val enableFaceDetection = map.containsKey("enable_face_detection")
        val minFaceAreaRatio = map["min_face_area_ratio"]?.toFloatOrNull() ?: 0.04f
        val ignoreImageTypeList = map["ignore_image_type_list"]
        val resize = map.containsKey("resize")
        // Example: "gif+ webp" splits to ["gif", "webp"], and a missing or empty value gives an
        // empty list.
        val list = if (ignoreImageTypeList.isNullOrEmpty()) emptyList()
        else ignoreImageTypeList.split("+").map { it.trim() }
        val additional = mapOf(
            "number_of_photo_select" to max,
            "minimum_number_of_photo_select" to min,
            "check_screenshot" to map.containsKey("disable_screenshot"),
            "image_size_limit" to map.containsKey("image_size_limit"),
            "ignore_image_type_list" to list,
            "enable_face_detection" to enableFaceDetection,
            "min_face_area_ratio" to minFaceAreaRatio,
            "skip_permission" to !isGarlatecApp,
            "image_resize" to resize,
        )
        // The picker flow suspends, so it runs in a new main-thread coroutine and this method
        // returns at once.
        MainScope().launch {
            ImagePickCallbackScope(enableFaceDetection, this@FileChooserClient, additional, map, function, max).runFlow()
        }
    }

    fun launchVideoPicker(callback: (Array<Uri>?) -> Unit) {
        val intent = Intent(Intent.ACTION_PICK).apply {
            // 동영상 선택 타입 지정
            setDataAndType(
                when {
                    "video/*".contains("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                },
                "video/*"
            )
        }

        // The intent is not sent itself; only its action, data string and type are forwarded.
        emit(
            NavigationRequest(
                action = intent.action,
                dataString = intent.data?.toString(),
                normalizedType = intent.type,
                resultCallback = VideoPickCallbackAdapter(callback),
            )
        )
    }

    fun pickVideo(map: Map<String, String?>, callback: (Array<Uri>?) -> Unit) {
        // The duration defaults to 15, and any id that is missing or not numeric is passed on as
        // null.
        val maxDuration = map["max_duration"]?.toIntOrNull() ?: 15
        val categorySno = map["category_sno"]?.toLongOrNull()
        val reviewSno = map["review_sno"]?.toLongOrNull()
        val goodsSno = map["goods_sno"]?.toLongOrNull()
        val compressVideo = map.containsKey("compress_video")

        MainScope().launch {
            VideoPermissionFlow(
                owner = this@FileChooserClient,
                maxDuration = maxDuration,
                categorySno = categorySno,
                reviewSno = reviewSno,
                goodsSno = goodsSno,
                compressVideo = compressVideo,
                callback = callback
            ).runFlow()
        }
    }

    companion object {
        @JvmStatic
        fun evaluateCallback(
            map: Map<String, String?>,
            callback: ValueCallback<Array<Uri>>,
            view: WebView,
            uris: Array<Uri>?,
            message: String? = null
        ) {
            // A message sends only the exception callback, and the URL callback is skipped.
            if (message != null) {
                val exceptionCallback = map["internal_exception_callback"]
                if (exceptionCallback != null) {
                    view.evaluateJavascript("$exceptionCallback(${JSONObject.quote(message)})",
                        JsLogValueCallback())
                }
            } else {
                val urlCallback = map["internal_url_callback"]
                if (urlCallback != null) {
                    val json = uris?.map {
                        it.toString()
                    }
                    view.evaluateJavascript("$urlCallback(${JSONObject.quote(JSONArray(json).toString())})",
                        JsLogValueCallback())
                }
            }
            // Runs on both branches, and a null result becomes an empty array, so the WebView
            // always gets a non-null value.
            callback.onReceiveValue(uris ?: emptyArray())
        }
    }
}
