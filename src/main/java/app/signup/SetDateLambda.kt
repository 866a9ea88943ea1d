/*
 * Suspending block that stores the given date as the view model's birth date state, and does
 * nothing when the view model is null.
 */
package app.signup

import app.signup2.SignUpViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class SetDateLambda(private val viewModel: SignUpViewModel?, private val date: Date) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.birthDateState.value = date
        }
    }
}
