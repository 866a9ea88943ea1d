/*
 * Exposes methods that page script in an AOWebView can call, forwarding each call to an injected
 * handler for navigation, titles, user data, the ad id, participation, the clipboard and dialogs.
 * Results that arrive later go back to the page by evaluating `<handleId>.callback(success,
 * data)`, and dialog buttons call script functions the page names. Interface calls arrive off the
 * main thread, so UI work goes through runOnUiThread or webView.post. Many methods swallow
 * failures with runCatching and report only success as a Boolean.
 */
package co.vellezo.offerwall.base.ui

import android.os.Looper
import android.webkit.JavascriptInterface
import co.vellezo.offerwall.web.view.AOWebView

import org.json.JSONObject

internal class OfferwallJsBridge(
    private val activity: WebBaseActivity,
    private val webView: AOWebView,
    private val navigateUrl: NavigateUrlAction,
    private val navigateExternal: NavigateExternalHandler,
    private val setTitle: SetTitleHandler,
    private val getUid: UidProvider2,
    private val getGender: GenderProvider2,
    private val getBirthYear: BirthYearGetter,
    private val getGoogleAdId: GoogleAdIdGetter,
    private val participate: ParticipateLambda2,
    private val showAlert: WebDialogLambda,
    private val showConfirm: WebDialogInvoker,
) {
    /**
     * data is inserted as raw script, so it must already be a valid JavaScript expression, such as
     * a quoted string or "{}".
     */
    fun sendCallback(handleId: String, isSuccess: Boolean, data: String) {
        evaluateScript("$handleId.callback($isSuccess, $data)")
    }

    /** Main-thread `evaluateJavascript`, hopping the thread if we aren't already on it. */
    fun evaluateScript(script: String) {
        // The reposted call runs on the view's UI thread, so the check passes the second time.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            webView.post { evaluateScript(script) }
            return
        }
        webView.evaluateJavascript(script, null)
    }

    @JavascriptInterface
    fun getAdvertisingId(handleId: String) {
        // The getter reports through a callback, and evaluateScript deals with whatever thread the
        // callback lands on.
        getGoogleAdId { adId ->
            resolveCallback(handleId, adId)
        }
    }

    /**
     * A null value reports failure with an empty object. Otherwise the value is quoted as a JSON
     * string, so abc reaches the page as callback(true, "abc"). An exception while quoting or
     * sending also reports failure.
     */
    fun resolveCallback(handleId: String, valueReuslt: String?) {
        if (valueReuslt == null) {
            sendCallback(handleId, false, "{}")
            return
        }
        runCatching {
            val quotedValue = JSONObject.quote(valueReuslt.toString())
            sendCallback(handleId, true, quotedValue)
        }.onFailure {
            sendCallback(handleId, false, "{}")
            return
        }
    }

    /**
     * A null gender becomes an empty string, while getUid passes null straight through.
     */
    @JavascriptInterface
    fun getGender(): String = getGender.invoke().orEmpty()

    @JavascriptInterface
    fun getUid(): String? = getUid.invoke()

    @JavascriptInterface
    fun getBirthYear(): Int = getBirthYear.invoke()

    @JavascriptInterface
    fun getSdkVersion(): String? = runCatching {
        "5.2.2"
    }.getOrNull()


    /**
     * This is the callback form of the version getter, so the page receives the version as a
     * quoted string.
     */
    @JavascriptInterface
    fun getSdkVersion(handleId: String) {
        resolveCallback(handleId, getSdkVersion())

    }


    @JavascriptInterface
    fun perform(uriString: String) {
        navigateUrl(uriString)
    }

    /**
     * Any exception from the handler is dropped, and the page gets no result.
     */
    @JavascriptInterface
    fun participate(adId: Int) {
        runCatching {
            participate.invoke(adId)
        }
    }

    @JavascriptInterface
    fun setTitle(title: String) {
        activity.runOnUiThread {
            setTitle.invoke(title)
        }
    }

    /**
     * Returns true when finish() did not throw.
     */
    @JavascriptInterface
    fun close(): Boolean = runCatching {
        activity.finish()
    }.isSuccess

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        runCatching {
            (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                .setPrimaryClip(android.content.ClipData.newPlainText("label", text))
        }
    }

    @JavascriptInterface
    fun open(url: String): Boolean {
        return runCatching {
            navigateUrl(url)
        }.isSuccess
    }

    /**
     * This overload passes null options.
     */
    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        return runCatching {
            navigateExternal(url, null)
        }.isSuccess
    }

    @JavascriptInterface
    fun openExternal(url: String, options: String?): Boolean {
        return runCatching {
            navigateExternal(url, options)
        }.isSuccess
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        // Without a callback name, nothing is reported back to the page.
        activity.runOnUiThread {
            showAlert.invoke(message, null, true, null)
        }
    }

    /**
     * The first lambda evaluates `callback()` and the second `callback(0)`; WebDialogLambda
     * decides which dialog events trigger each one.
     */
    @JavascriptInterface
    fun showAlert(message: String, callback: String) {
        runCatching {
            activity.runOnUiThread {
                showAlert.invoke(
                    message,
                    { evaluateScript("$callback()") },
                    true,
                    { evaluateScript("$callback(0)") },
                )
            }
        }
    }

    /**
     * Null labels fall back to fixed default texts. The positive lambda runs `name()`, and the two
     * negative lambdas run `name(0)` and `name(1)`, which lets the page tell apart the two paths
     * WebDialogInvoker reports. A null callback name means that path runs no script.
     */
    @JavascriptInterface
    fun showConfirm(
        message: String,
        positiveButton: String?,
        positiveButtonCallback: String?,
        negativeButton: String?,
        negativeButtonCallback: String?,
    ) {
        runCatching {
            activity.runOnUiThread {
                showConfirm.invoke(
                    message,
                    positiveButton ?: "확인",
                    { positiveButtonCallback?.let { evaluateScript("$it()") } },
                    negativeButton ?: "취소",
                    { negativeButtonCallback?.let { evaluateScript("$it(0)") } },
                    { negativeButtonCallback?.let { evaluateScript("$it(1)") } },
                )
            }
        }
    }
}
