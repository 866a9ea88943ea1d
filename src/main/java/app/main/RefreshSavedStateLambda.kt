/*
 * Takes the first value from the repository's observed flow and, when there is one, emits it as a
 * deeplink navigation request.
 */
package app.main

import app.navigation.NavigationRequest
import kotlinx.coroutines.flow.firstOrNull

class RefreshSavedStateLambda(
    private val delegate: SyroLixDelegate,
) {
    suspend operator fun invoke() {
        delegate.syroLixRepository.observe().firstOrNull()?.let { url ->
            NavigationRequest.Builder.create(deeplink = url).let(delegate.viewModel::emit)
        }
    }
}
