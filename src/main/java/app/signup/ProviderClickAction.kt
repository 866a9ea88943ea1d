/*
 * Binds a view and provider to a two-argument callback, exposing it as a no-argument suspend
 * function.
 */
package app.signup

import android.view.View
import channel.SignChannel
class ProviderClickAction(
    private val action: (View, SignChannel) -> Unit,
    private val view: View,
    private val provider: SignChannel
) : suspend () -> Unit {
    override suspend fun invoke() {
        action.invoke(view, provider)
    }
}
