/*
 * Writes error messages to the Android log under the tag AOLumberjack, with an optional exception,
 * only while AOLumberjack.debugEnable is true.
 */
package co.vellezo.offerwall.lumberjack

import android.util.Log

internal object LumberjackLog {
    internal fun logError(message: String) {
        if (AOLumberjack.debugEnable) Log.e("AOLumberjack", message)
    }

    internal fun logError(message: String, throwable: Exception) {
        if (AOLumberjack.debugEnable) Log.e("AOLumberjack", message, throwable)
    }
}
