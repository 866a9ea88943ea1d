package app.main

import app.navigation.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadStringAndShowAction(
    private val owner: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Takes only the current benefits link; with none stored nothing opens.
        val payload = owner.configRepository.observeNames().first() ?: return
        owner.emit(NavigationRequest.fromDeeplink(payload))
    }
}
