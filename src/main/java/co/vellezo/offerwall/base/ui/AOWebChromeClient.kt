/*
 * A WebChromeClient that sends JavaScript alerts and console messages to optional handlers, opens
 * new windows into a fresh WebView, and answers file inputs with a system content picker. The
 * picker launcher is registered on the activity when this client is built. onShowFileChooser
 * stores the WebView's callback and launches the picker, and the result lambda delivers the chosen
 * Uri, or null, and clears the stored callback.
 */
package co.vellezo.offerwall.base.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

internal class AOWebChromeClient(
    activity: androidx.appcompat.app.AppCompatActivity,
    private val alertHandler: ((message: String, result: JsResult) -> Unit)? = null,
    private val consoleHandler: ((message: String) -> Boolean)? = null
) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri?>>? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this client
     * has to be constructed that early.
     */
    private val fileChooserLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val returnedIntent = result.data
        val url = returnedIntent?.dataString
        // At most one Uri is returned, taken from the result intent's data. A cancelled pick or a
        // missing data string delivers null, meaning no file was chosen.
        val resultUris = if (result.resultCode == Activity.RESULT_OK && url != null) arrayOf(Uri.parse(url)) else null
        filePathCallback?.onReceiveValue(resultUris)
        filePathCallback = null
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Returning true tells the WebView the alert is handled, so the handler must confirm or
        // cancel result. Returning false lets the WebView use its default behaviour.
        if (alertHandler != null) {
            alertHandler.invoke(message, result)
            return true
        } else {
            return false
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return if (consoleHandler != null) {
            // The handler's Boolean is returned as-is, and true suppresses the default console
            // handling.
            consoleHandler.invoke(consoleMessage.message())
        } else {
            super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val newWebView = WebView(view.context)
        val transport = resultMsg.obj as WebView.WebViewTransport
        // The new WebView is passed back through the transport, and sending the message completes
        // window creation. No client or settings are applied to it here.
        transport.webView = newWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun onShowFileChooser(
        webView: WebView,
        callback: ValueCallback<Array<Uri?>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Any earlier pending request is answered with null first, so it is not left waiting once
        // its callback is replaced.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback

        val url = webView.url
        // Pages whose URL contains "support" get an image-only picker, and a null URL counts as
        // not matching.
        val isSupport = url?.contains("support") ?: false

        fun typeFilterFromAccept(acceptable: List<String>, typeResult: Intent, typeDefault: String) {
            val fromMime = acceptable.filter { it.isNotEmpty() }
            val mimeTypes = fromMime.toTypedArray()
            typeResult.putExtra(Intent.EXTRA_MIME_TYPES, if (mimeTypes.isEmpty()) typeDefault.split("|").toTypedArray() else mimeTypes)
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.apply {
            if (isSupport) {
                type = "image/*"
                // Only accept types that start with "image" are passed on. For example, [".pdf",
                // "image/png"] becomes [image/png].
                typeFilterFromAccept(fileChooserParams.acceptTypes.filter { it.startsWith("image") }, intent, "image/*")
            } else {
                type = "*/*"
                typeFilterFromAccept(fileChooserParams.acceptTypes.toList(), intent, "image/*|video/*")
            }
        }
        fileChooserLauncher.launch(intent)
        return true
    }
}
