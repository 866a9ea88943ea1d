/*
 * Callable that launches OccupyingMobileAction in the view model's scope only when params is
 * non-null; otherwise it does nothing.
 */
package app.auth.ui

import app.signup2.OccupyingMobileAction
import app.signup2.RegisterMobileViewModel
import kotlinx.coroutines.launch

private class RequestCodeIfReadyRef(
    private val receiver: RegisterMobileViewModel
) : () -> Unit {
    override fun invoke() {
        if (receiver.params != null) {
            receiver.scope.launch(
                block = OccupyingMobileAction(receiver),
            )
        }
    }
}
