/*
 * Suspending action that first passes the view model's sign-in status check to its login guard,
 * then applies the option component once that call returns.
 */
package app.ui.option

import com.meltatec.feature.ably.domain.dto.OptionComponent
import kotlinx.coroutines.CoroutineScope

internal class SignInCheckAction(
    private val viewModel: FilterViewModel,
    private val optionComponent: OptionComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginGuard.requireLogin(viewModel::getSignInStatus)
        viewModel.applyOptionComponent(optionComponent)
    }
}
