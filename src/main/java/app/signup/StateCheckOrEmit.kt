/*
 * Runs one of two no-argument actions, chosen by the action code. Code 0 reports whether a text
 * field state is invalid and has been changed. Any other code sends one reload event for a banner
 * that is marked impressed.
 */
package app.signup

import app.assembly.ReloadAction
import app.coupon.state2.BannerWithActionButtonItem
import verification.TextFieldValueState

@Suppress("UNCHECKED_CAST")
class StateCheckOrEmit(private val value: Any?, private val action: Int) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val uiState = value as () -> TextFieldValueState
                return uiState().isValid == false && uiState().isChanged
            }
            else -> {
                val item = value as BannerWithActionButtonItem
                if (item.isImpressed) {
                    // The flag is cleared before sending, so repeated calls send the reload only
                    // once per impression.
                    item.isImpressed = false
                    item.abandonAction.sendReload(ReloadAction(item.eventName, emptyMap()))
                }
                return Unit
            }
        }
    }
}
