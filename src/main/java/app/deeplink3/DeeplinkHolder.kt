/*
 * Holds the pending session; clear destroys its web view, then, if it is still the pending one,
 * drops it and cancels all messages queued on this holder's handler.
 */
package app.deeplink3

import android.os.Handler
import android.os.Looper

class DeeplinkHolder(
    val reservation: DeeplinkReservation
) {
    val handler: Handler = Handler(Looper.getMainLooper())
    var pending: DeeplinkSession? = null

    fun clear() {
        val current = pending
        if (current != null) {
            current.host.destroyWebView()
            if (pending === current) {
                pending = null
                handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
