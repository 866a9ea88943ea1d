package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadStringAndShowAction(
    private val owner: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Takes only the current popup message; a null message emits nothing.
        val payload = owner.configRepository.popupMessageFlow().first() ?: return
        owner.emit(DeeplinkUri.create(payload))
    }
}
