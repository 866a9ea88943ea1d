/*
 * Exposes JavaScript-callable methods to a WebView page and turns each call into an Android-side
 * action. Each action is one of three kinds: an effect emitted through the delegated
 * EffectChannel, a callback held by the WebViewBridge context, or a direct change to the activity
 * window. Interface methods are invoked on a background thread rather than the main thread, so
 * window and view work is posted with MainScope().launch, while permission and network work runs
 * in coroutines built from the ContextHolder. Several methods first check an optional callback on
 * the context and return early when it is set, which lets a hosting screen take over the call
 * before the default behaviour runs. Image saving checks each URL with a HEAD request and hands
 * the result to the download listener, and downloadFile enqueues transfers with DownloadManager.
 */
package app.fenvofen

import android.Manifest
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import app.activity.BaseActivity
import app.activity.IntentLauncher
import app.coroutine.launchScoped
import app.effect3.EffectChannel
import app.flow2.ContextHolder
import app.media.findActivity
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.PermissionEvent
import app.navigation.UiEvent
import app.webview.log.ConsoleLogger
import app.webview.viewmodel.ContentTransformer
import app.webview.viewmodel.WebViewBridge
import ads.NoOpResultCallback
import com.garlatec.android.R
import java.io.File
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import json.getStringOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * bridge 의 기본 클래스입니다.
 *
 * [effectProducer]를 통해 [Effect]를 외부로 전달하고,
 * [webViewBridgeContext]를 통해 웹뷰/액티비티 컨텍스트를 공유합니다.
 *
 * @property logger [ConsoleLogger] 로거
 * @property webViewBridgeContext [WebViewBridge] 웹뷰 컨텍스트 (웹뷰 참조 + 콜백)
 * @property coroutineDelegate [ContextHolder] 코루틴 컨텍스트 위임
 */
abstract class WebBridge(
    private val webViewBridgeContext: WebViewBridge,
    protected val logger: ConsoleLogger,
    private val effectProducer: EffectChannel,
    private val coroutineDelegate: ContextHolder,
) : EffectChannel by effectProducer {
    /** 웹뷰 참조: 생성 시점의 [WebViewBridge] 가 가진 WeakReference */
    protected val webViewRef: WeakReference<BaseWebView> = webViewBridgeContext.viewRef

    /**
     * True only when an activity is attached and reports isFinishing; a missing activity counts as
     * not finishing.
     */
    protected fun isActivityFinishing(): Boolean = webViewBridgeContext.activity?.isFinishing == true

    // <editor-fold desc="Screen Name Observation">
    private val _screenNameState = MutableStateFlow<String?>(null)
    /** JS `setScreenName`으로 설정된 화면 이름을 구독하는 Flow */
    val screenNameFlow: StateFlow<String?> = _screenNameState.asStateFlow()
    // </editor-fold>

    private val downloadListener = BridgeDownloadListener(this)

    /**
     * Every field is optional and becomes null when absent. The ok label becomes the confirm
     * button and the cancel label the right-side cancel button, and both callback function names
     * go to EvaluateJsOnToggle together with this bridge.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun alert(json: String) {
        val paramsJSON = parseJsonLogged(logger, json, json)
        val okButtonTitle = paramsJSON.getStringOrNull("ok")
        val okCallbackFunction = paramsJSON.getStringOrNull("ok_function_name")
        val cancelButtonTitle = paramsJSON.getStringOrNull("cancel")
        val cancelCallbackFunction = paramsJSON.getStringOrNull("cancel_function_name")
        val title = paramsJSON.getStringOrNull("title")
        val description = paramsJSON.getStringOrNull("description")

        // The checkbox text and left cancel text are always passed as null from this entry point.
        emit(
            DialogEvent.AlertDialogEvent(
                title = title,
                message = description,
                confirmText = okButtonTitle,
                confirmCheckBoxText = null,
                cancelLeftText = null,
                cancelRightText = cancelButtonTitle,
                callback = EvaluateJsOnToggle(okCallbackFunction, cancelCallbackFunction, this),
            ),
        )
    }

    /**
     * Logs with no message and passes the raw JSON string unchanged to the context's
     * onErrorReceived callback; when that callback is null nothing else happens.
     */
    @JavascriptInterface
    fun cartSelectionSnapshot(json: String) {
        logger.logMessage(null)
        webViewBridgeContext.onErrorReceived?.invoke(json)
    }

    /**
     * finishAffinity closes this activity and every activity below it in the same task that shares
     * its affinity; the deeplink argument is only logged.
     */
    @JavascriptInterface
    @JvmOverloads
    fun closeApp(deeplink: String? = null) {
        logger.logMessage(deeplink)
        webViewBridgeContext.activity?.run {
            finishAffinity()
        }
    }

    @JavascriptInterface
    @JvmOverloads
    fun closeWebview(deeplink: String? = null) {
        logger.logMessage(null)
        // When the context supplies onTitleChanged, the deeplink string goes to it and the method
        // returns at once, skipping both deeplink navigation and finishing the activity.
        webViewBridgeContext.onTitleChanged?.let {
            it.invoke(deeplink)
            return
        }

        // A non-empty deeplink is parsed as JSON, so {"afterDeeplink":"x"} emits a navigation
        // request for x before the activity finishes; malformed JSON or a missing key is swallowed
        // and the activity still finishes.
        deeplink?.takeIf { it.isNotEmpty() }?.run {
            try {
                val deeplinkJSON = JSONObject(this)
                val finalDeeplink = deeplinkJSON.getStringOrNull("afterDeeplink")
                finalDeeplink?.let {
                    emit(NavigationRequest.fromDeeplink(it))
                }
            } catch (_: JSONException) {
            }
        }

        webViewBridgeContext.activity?.run {
            finish()
        }
    }

    @JavascriptInterface
    @JvmOverloads
    fun focusInput(message: String? = null) {
        logger.logMessage(message)
        val view = webViewBridgeContext.viewRef.get() ?: return
        // Focus and keyboard calls must run on the main thread, so they are posted there;
        // showSoftInput with flags 0 asks for the keyboard on the WebView itself.
        MainScope().launch {
            view.requestFocus()
            val imm =
                view.findActivity()
                    .getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as android.view.inputmethod.InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getBrightness(json: String) {
        val paramsJSON = parseJsonLogged(logger, json, json)
        val view = webViewBridgeContext.viewRef.get() ?: return
        // The brightness is read on the main thread and passed to the page function named by
        // function_name, so {"function_name":"onB"} with brightness 0.5 runs onB(0.5). A value of
        // -1.0 means the window follows the system setting.
        MainScope().launch {
            val brightness = view.findActivity().window.attributes.screenBrightness
            view.evaluateJavascript("${paramsJSON["function_name"]}($brightness)", NoOpResultCallback())
        }
    }

    /**
     * Returns the text of the first clip item, or null when no activity is attached, the clip is
     * empty, or the first item carries no text.
     */
    @JavascriptInterface
    fun getClipboard(): String? {
        logger.logMessage(null)
        webViewBridgeContext.activity?.run {
            val clipboardManager =
                getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clipboardData = clipboardManager.primaryClip
            if (clipboardData != null && clipboardData.itemCount > 0) {
                return clipboardData.getItemAt(0).text?.toString()
            }
        }
        return null
    }

    @JavascriptInterface
    @Throws(InterruptedException::class, JSONException::class)
    abstract fun setToken(token: String)

    @JavascriptInterface
    fun openShareSheet(text: String) {
        logger.logMessage(text)
        emit(NavigationRequest.shareText(text))
    }

    @JavascriptInterface
    fun popupReady() {
        logger.logMessage(null)
        // When onMessageReceived is set, it receives the name popupReady with a null payload and
        // onLoadComplete is not called; only without that handler does the load-complete callback
        // fire.
        webViewBridgeContext.onMessageReceived?.let { handler ->
            handler.invoke("popupReady", null)
            return
        }
        webViewBridgeContext.onLoadComplete?.invoke()
    }

    @JavascriptInterface
    fun preventScreenshot(prevent: String) {
        logger.logMessage(prevent)
        val window = webViewBridgeContext.activity?.window ?: return

        MainScope().launch {
            // Kotlin's toBoolean is true only for "true" ignoring case, so "1", "yes" or any other
            // text clears FLAG_SECURE. While that flag is set, the window's content cannot be
            // captured in screenshots or screen recordings.
            if (prevent.toBoolean()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * 인앱 리뷰 요청
     * 패키지명에서 .beta 접미사를 제거한 패키지로 요청합니다.
     */
    @JavascriptInterface
    @JvmOverloads
    fun requestInAppReview(message: String? = null) {
        logger.logMessage(message)
        val activity = webViewBridgeContext.activity ?: return
        // For example, a package named a.b.beta is requested as a.b, and a name without that
        // suffix is used unchanged.
        val packageName = activity.packageName.removeSuffix(".beta")

        IntentLauncher.launchEffect(
            context = activity,
            intent =
                NavigationRequest(
                    action = "com.meltatec.intent.action.IN_APP_REVIEW",
                    packageName = packageName,
                ),
        )
    }

    /**
     * Below Android 10 the write-storage permission is requested through processEffect first, and
     * the whole call stops if it is refused. Each URL then runs in its own child coroutine, so the
     * HEAD checks proceed concurrently.
     */
    @JavascriptInterface
    fun saveImages(imageUrls: Array<String>) {
        logger.logMessage(imageUrls.toString())
        val scope = CoroutineScope(coroutineDelegate.primaryContext)
        scope.launch {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val permissionEffect =
                    PermissionEvent.PermissionRequest(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        R.string.request_permission_download,
                        R.string.request_permission_download,
                    )
                val granted =
                    effectProducer.processEffect(coroutineDelegate.errorContext, permissionEffect)
                if (!granted) return@launch
            }

            // The WebView may have been collected while the permission request was pending, in
            // which case nothing is downloaded.
            val view = webViewRef.get() ?: return@launch

            // WebView settings and URL must be read on the main thread, so both are fetched before
            // any network work; the page URL becomes the Referer header.
            val userAgent = withContext(Dispatchers.Main) { view.settings.userAgentString }
            val webViewUrl = withContext(Dispatchers.Main) { view.url }

            // One client serves every URL of this call, and redirects, including switches between
            // http and https, are followed automatically.
            val client =
                OkHttpClient
                    .Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build()

            imageUrls.forEach { url ->
                launch {
                    // HEAD 요청으로 Content-Type / Content-Disposition 을 조회
                    val (headMime, contentDisposition) =
                        suspendCoroutine<Pair<String?, String?>> { continuation ->
                            try {
                                val requestBuilder =
                                    Request
                                        .Builder()
                                        .url(url)
                                        .header("Accept-Encoding", "identity")
                                        .header("User-Agent", userAgent!!)

                                webViewUrl?.let { origin ->
                                    requestBuilder.header("Referer", origin)
                                }

                                requestBuilder.method("HEAD", null)

                                client.newCall(requestBuilder.build()).execute().use { response ->
                                    if (!response.isSuccessful) {
                                        // A non-2xx code continues only when it lies in 300–399,
                                        // so 404, 405 or 500 resume with (null, null), while a
                                        // leftover 3xx still has its headers read.
                                        val isRedirect =
                                            response.code >= HttpURLConnection.HTTP_MULT_CHOICE &&
                                                response.code < HttpURLConnection.HTTP_BAD_REQUEST
                                        val isMethodNotAllowed =
                                            response.code == HttpURLConnection.HTTP_BAD_METHOD

                                        if (!isRedirect || isMethodNotAllowed) {
                                            continuation.resume(Pair<String?, String?>(null, null))
                                            return@use
                                        }
                                    }

                                    // Parameters after the first semicolon are dropped, so
                                    // "image/png; q=1" becomes "image/png"; blank values become
                                    // null.
                                    val headContentType =
                                        response.header("Content-Type")?.substringBefore(";")?.takeIf { it.isNotBlank() }

                                    val headContentDisposition =
                                        response.header("Content-Disposition")?.takeIf { it.isNotBlank() }

                                    continuation.resume(headContentType to headContentDisposition)
                                }
                            } catch (_: Exception) {
                                continuation.resume(null to null)
                            }
                        }

                    // The MIME type falls back in order: HEAD Content-Type, then the text after
                    // the last dot of the URL, then application/octet-stream. For example,
                    // .../a.jpg without a header gives image/jpeg, and a URL without a dot gives
                    // an empty extension, which leads to octet-stream.
                    val mimetype =
                        headMime?.takeIf { it.isNotBlank() }
                            ?: MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(url.substringAfterLast('.', ""))
                            ?: "application/octet-stream"

                    // The content length is always passed as 0 because the HEAD response's length
                    // is not read.
                    downloadListener.onDownloadStart(
                        url,
                        userAgent,
                        contentDisposition,
                        mimetype,
                        0L,
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun setBrightness(value: String) {
        logger.logMessage(value)
        val window = webViewBridgeContext.activity?.window ?: return

        MainScope().launch {
            val attributes = window.attributes
            // An unparsable value returns without touching the window. The attributes copy must be
            // assigned back to window.attributes for the change to apply. Android treats 0..1 as a
            // brightness level and a negative value as following the system setting.
            attributes.screenBrightness = value.toFloatOrNull() ?: return@launch
            window.attributes = attributes
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun setSafeAreaBottomStyle(json: String) {
        logger.logMessage(json)
        // When an onMessageReceived handler exists, this call is dropped entirely rather than
        // forwarded.
        if (webViewBridgeContext.onMessageReceived != null) return
        val paramsJSON = JSONObject(json)

        val effectActivity = webViewBridgeContext.activity as? BaseActivity ?: return
        // toColorInt throws IllegalArgumentException for strings Color.parseColor rejects; forms
        // such as "#RRGGBB" and "#AARRGGBB" are accepted.
        val bgColor = paramsJSON.getStringOrNull("bgColor")?.toColorInt()
        val theme = paramsJSON.getStringOrNull("theme")
        // A theme of "light" gives true, requesting dark navigation-bar icons for a light
        // background. Any other present theme gives false, and a missing theme gives null, which
        // leaves the icon appearance unchanged.
        val isScrim = theme?.let { it == "light" } ?: null

        // Activities implementing ContentTransformer receive the style as a BannerPlacementBlock
        // and the method returns; only other BaseActivity instances have their window changed
        // here.
        if (effectActivity is ContentTransformer) {
            effectActivity.transform(BannerPlacementBlock(bgColor, isScrim))
            return
        }

        MainScope().launch {
            val window = effectActivity.window

            if (isScrim != null) {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isScrim
            }

            if (bgColor != null) {
                window.navigationBarColor = bgColor
            }
        }
    }

    @JavascriptInterface
    fun setScreenName(screenName: String) {
        logger.logMessage(screenName)
        // Ignored once the activity is finishing. Because the target is a StateFlow, emitting the
        // same name twice in a row is conflated, and collectors see only distinct values.
        if (isActivityFinishing()) return
        val ioScope = CoroutineScope(Dispatchers.IO)
        launchScoped({ _screenNameState.emit(screenName) }, ioScope)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun setStatusBarStyle(json: String) {
        logger.logMessage(json)
        // A set onMessageReceived handler receives the raw JSON under the name setStatusBarStyle
        // and the default handling is skipped.
        webViewBridgeContext.onMessageReceived?.let { handler ->
            handler("setStatusBarStyle", json)
            return
        }
        val paramsJSON = JSONObject(json)

        val effectActivity = webViewBridgeContext.activity as? BaseActivity ?: return
        val bgColor = paramsJSON.getStringOrNull("bgColor")?.toColorInt()
        val theme = paramsJSON.getStringOrNull("theme")
        val isScrim = theme?.let { it == "light" } ?: null

        // ContentTransformer activities get a BannerRecomposeScope and return. Otherwise the
        // status-bar icon appearance and color are each set on the main thread, and only when
        // their value was present.
        if (effectActivity is ContentTransformer) {
            effectActivity.transform(BannerRecomposeScope(0, bgColor, isScrim))
            return
        }

        MainScope().launch {
            val window = effectActivity.window

            if (isScrim != null) {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isScrim
            }

            if (bgColor != null) {
                window.statusBarColor = bgColor
            }
        }
    }

    @JavascriptInterface
    fun toast(message: String) {
        logger.logMessage(message)
        emit(UiEvent.ToastEffect(message = message))
    }

    /**
     * 파일 다운로드를 수행합니다. 다운로드 매니저를 사용합니다.
     * 실패하면 url 을 딥링크로 전달합니다.
     *
     * @param contentDisposition 파일 정보
     * @param url 다운로드할 파일 주소
     * @param mimeType 파일 형식
     */
    internal suspend fun downloadFile(
        contentDisposition: String?,
        url: String?,
        mimeType: String?,
    ) {
        // An exception anywhere below, from permission, filename, destination or enqueue, is
        // caught and ends in a deeplink navigation to the URL.
        try {
            // 권한 체크
            val hasPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 안드로이드 10(Q) 이상은 권한 요청 없이 진행
                    true
                } else {
                    val permissionEffect =
                        PermissionEvent.PermissionRequest(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            R.string.request_permission_download,
                            R.string.request_permission_download,
                        )
                    effectProducer.processEffect(coroutineDelegate.errorContext, permissionEffect)
                }

            // On Android 9 and below, a refused permission ends the call silently, without the
            // deeplink fallback.
            if (hasPermission.not()) return

            // contentDisposition 의 filename 을 사용하고, 없으면 url 에서 파일명을 추출
            val filename =
                contentDisposition?.takeIf { it.isNotBlank() }?.let {
                    // Takes everything after filename=, strips quotes and percent-decodes, so
                    // attachment; filename="a%20b.png" becomes "a b.png". A header without
                    // filename= yields the whole header text, and the URL's last path segment is
                    // used only when the header is null or blank.
                    it
                        .substringAfter("filename=")
                        .replace("\"", "")
                        .let { decode ->
                            Uri.decode(decode)
                        } ?: url!!.substringAfterLast('/')
                } ?: url!!.substringAfterLast('/')
            val request = DownloadManager.Request(url!!.toUri())
            request.setTitle(filename)
            request.setDescription("다운로드 중...")
            request.setMimeType(mimeType)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // downloadDestination may throw on a bad name, which routes the call to the deeplink
            // fallback.
            request.setDestinationUri(
                Uri.fromFile(downloadDestination(filename)),
            )
            // With no activity attached the manager is null and the request is not enqueued,
            // without any error.
            val downloadManager =
                webViewBridgeContext.activity?.getSystemService(android.content.Context.DOWNLOAD_SERVICE)
                    as? DownloadManager
            downloadManager?.enqueue(request)
        } catch (_: Exception) {
            emit(NavigationRequest.fromDeeplink(url!!))
        }
    }

    /**
     * File.name keeps only the last path component, so "a/../b.png" becomes "b.png". require then
     * checks that the canonical parent is the public Downloads directory and throws
     * IllegalArgumentException otherwise.
     */
    private fun downloadDestination(filename: String): File {
        val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val target = File(baseDir, File(filename).name)
        require(target.canonicalFile.parentFile == baseDir.canonicalFile)
        return target
    }
}
