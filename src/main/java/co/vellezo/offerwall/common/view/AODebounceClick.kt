package co.vellezo.offerwall.common.view

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming within intervalMillis of the last one it let
 * through, so a double tap acts once.
 */
fun View.setOnAODebounceClickListener(intervalMillis: Long = 500L, listener: (View) -> Unit) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= intervalMillis) {
            lastClickAt = now
            listener(view)
        }
    }
}
