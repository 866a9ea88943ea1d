/*
 * Callback that, when invoked, emits an empty ResultEvent through the given AccountInfoViewModel.
 */
package app.signup2

import app.navigation.ResultEvent

internal class CloseScreenReference(
    private val receiver: AccountInfoViewModel
) : Function0<Unit> {

    override fun invoke() {
        receiver.emit(ResultEvent(emptyMap()))
    }
}
