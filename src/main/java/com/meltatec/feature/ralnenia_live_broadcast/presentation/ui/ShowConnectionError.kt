/*
 * Sends a fixed toast message through the broadcast view model's sendRoute, with no tracking and
 * no state change.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import livebroadcast.CalvaNoBroadcastViewModel
import app.navigation.DialogRoute

class ShowConnectionError(private val receiver: CalvaNoBroadcastViewModel) : () -> Unit {
    override fun invoke() {
        receiver.sendRoute(DialogRoute.ToastEvent("\ubc29\uc1a1 \uc5f0\uacb0\uc774 \ub04a\uc5b4\uc84c\uc5b4\uc694. \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694."))
    }
}
