/*
 * Sends web-view console text and errors to Timber under the #FRONT tag and, only when debugging
 * is enabled, also posts them to the web view through runnables and pushes raw console messages
 * into the shared ConsoleLogger flow.
 */
package app.webview.log

import android.webkit.ConsoleMessage
import com.garlatec.android.ui.widget.webView.AblyWebView
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebViewConsoleLogger(@JvmField val webView: AblyWebView, private val debugEnabled: Boolean) :
    ConsoleLogger {
    override fun logMessage(message: String?) {

        // The caller is the frame right after the last "logConsole" frame.
        val stacks = Thread.currentThread().stackTrace
        // With no match the index is -1, so frame 0 is used; if the match is the last frame, the
        // prefix is null and prints as "null".
        val index = stacks.indexOfLast { it.methodName.contains("logConsole") }
        val stack = stacks.getOrNull(index + 1)
        val prefix =
            stack?.let { "${stack.methodName}(${stack.fileName}:${stack.lineNumber})" }

        Timber.tag("#FRONT")
        Timber.d(prefix + ":" + message)

        if (debugEnabled.not()) {
            return
        }
        val formatedDate = SimpleDateFormat("HH:mm:ss.SSS", Locale.KOREA).format(Date())
        val formatedLog = "$formatedDate $prefix:$message"

        webView.post(LogMessageRunnable(this, formatedLog))
    }

    override fun logThrowable(throwable: Throwable) {

        Timber.tag("#FRONT")
        Timber.e(throwable)

        if (debugEnabled.not()) {
            return
        }
        webView.post(LogErrorRunnable(this, throwable))
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage) {

        if (debugEnabled.not()) {
            return
        }
        // tryEmit never suspends and its result is ignored, so a message it cannot buffer is
        // dropped.
        ConsoleLogger.logger.tryEmit(consoleMessage)
    }
}
