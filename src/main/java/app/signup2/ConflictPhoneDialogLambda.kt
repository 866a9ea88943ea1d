/*
 * Shows a dialog about a conflicting phone number and, only when the dialog returns true, asks the
 * presenter to open the web page at "recovery?tab=id" with the title bar hidden.
 */
package app.signup2

import com.garlatec.android.R
import app.navigation.DialogEvent
import app.navigation.NavigationRequest

internal class ConflictPhoneDialogLambda(private val owner: SignInFlowPresenter) {
    suspend operator fun invoke() {

        val response = owner.screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
            DialogEvent.DialogParams(
                messageRes = R.string.fail_to_conflict_phone_number,
                negativeTextRes = R.string.cancel
            )
        )
        // runEffect suspends until the dialog closes; a false result ends here with no navigation.
        if (!response) return
        owner.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                options = mapOf(
                    "title_bar" to false,
                    "url" to "recovery?tab=id"
                )
            )
        )
    }
}
