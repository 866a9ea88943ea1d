/*
 * Wraps the image search reload as a suspend lambda that can be passed as a coroutine block; the
 * scope it receives is ignored.
 */
package app.ui3

import app.image.ImageSearchState
import kotlinx.coroutines.CoroutineScope

class ReloadSuspendLambda(
    val owner: ImageSearchState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImageSearchState.reloadImpl(owner)
    }
}
