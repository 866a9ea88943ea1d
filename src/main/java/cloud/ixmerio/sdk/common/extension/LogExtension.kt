package cloud.ixmerio.sdk.common.extension

import android.util.Log

private const val LOG_TAG = "IxmeRio"

fun debugIxmeRioLog(message: String?) {
    Log.d(LOG_TAG, message.toString())
}

fun errorIxmeRioLog(message: String?) {
    Log.e(LOG_TAG, message.toString())
}

fun errorIxmeRioLog(throwable: Throwable?) {
    Log.e(LOG_TAG, throwable?.message.toString(), throwable)
}

/** Logs that the value called [name] was empty, tagged with the class of the caller. */
fun Any.emptyIxmeRioLog(name: String) {
    Log.w("$LOG_TAG/${this::class.java.simpleName}", "$name is empty")
}
