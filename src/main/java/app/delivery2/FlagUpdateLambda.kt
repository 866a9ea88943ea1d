package app.delivery2

import kotlinx.coroutines.CoroutineScope

// Passes the given flag on to the manager's flag store.
class FlagUpdateLambda(
    private val manager: DeliveryToggleManager,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation writes the same flag fixed at construction; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.flagStore.update(flag)
    }
}
