/*
 * Offers account creation for a sign channel read from saved state. Without a channel, init shows
 * a toast and closes the screen, and createAccount does nothing. With a channel, createAccount
 * logs a click event tagged with the channel name and then finishes, returning the channel to the
 * caller.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import channel.SignChannel as ChannelType
class CreateNewAccountViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * This is null when the caller passed no "signChannel" entry, which triggers the early close
     * in init.
     */
    val signChannel = handle.get<ChannelType>("signChannel")

    init {
        if (signChannel == null) {
            sendAction(ToastEffect(message = MessageIds.missingSignChannelMessage))
            sendAction(FinishEffect())
        }
    }

    fun createAccount() {
        // This guard repeats the init check, so a call arriving after the close request logs and
        // returns nothing.
        if (signChannel == null) return

        analytics.logEvent(
            AnalyticsEvent.CLICK_CREATE_ACCOUNT,
            properties = mapOf(AnalyticsParam.ACCOUNT_TYPE.withValue(signChannel.name)),
        )

        // 신규 계정 생성
        sendAction(FinishEffect(mapOf("signChannel" to signChannel)))
    }
}
