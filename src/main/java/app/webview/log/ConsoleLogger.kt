package app.webview.log

import android.webkit.ConsoleMessage
import kotlinx.coroutines.flow.MutableSharedFlow

interface ConsoleLogger {
    fun logMessage(message: String?)
    fun logThrowable(throwable: Throwable)
    fun onConsoleMessage(consoleMessage: ConsoleMessage)
    /**
     * Shared by all logger instances; it is typed Any, so collectors must check each element's
     * type.
     */
    companion object {
        // Keeps the last 50 console messages for late collectors.
        val logger = MutableSharedFlow<Any>(50)
    }
}
