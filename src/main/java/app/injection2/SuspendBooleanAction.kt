/*
 * Suspending callback that passes each Boolean it receives to the screen model's emitVisibility.
 */
package app.injection2

import app.screen.ScreenModel

internal class SuspendBooleanAction(private val receiver: ScreenModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(responseValue: Boolean) {
        receiver.emitVisibility(responseValue)
    }
}
