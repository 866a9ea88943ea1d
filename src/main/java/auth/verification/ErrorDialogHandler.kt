/*
 * Reports a thrown error as an error dialog with the standard error title, emitted through the
 * MobileRegistrationViewModel; it fits anywhere a (Throwable) -> Unit handler is taken.
 */
package auth.verification

import app.navigation.UiEvent
import com.garlatec.android.R

internal class ErrorDialogHandler(
    val registrationViewModel: MobileRegistrationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        this.registrationViewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable = throwable,
                titleRes = R.string.error_title
            )
        )
    }
}
