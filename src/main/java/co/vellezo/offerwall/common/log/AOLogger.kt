package co.vellezo.offerwall.common.log

import android.util.Log

/**
 * The SDK's logger. Each level logs only while its flag is on; the flags follow
 * Vellezo.setDebugEnabled and are all off by default.
 */
object AOLogger {
    private const val TAG = "Vellezo"

    var useInfoLog: Boolean = false
    var useTraceLog: Boolean = false
    var useWarnLog: Boolean = false
    var useErrorLog: Boolean = false

    fun t(message: String) {
        if (useTraceLog) Log.v(TAG, message)
    }

    fun i(message: String) {
        if (useInfoLog) Log.i(TAG, message)
    }

    fun w(message: String) {
        if (useWarnLog) Log.w(TAG, message)
    }

    fun e(message: String) {
        if (useErrorLog) Log.e(TAG, message)
    }
}
