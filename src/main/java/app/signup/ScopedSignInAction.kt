/*
 * Wraps a state holder as a suspend function taking a coroutine scope; invoking it refreshes that
 * holder and ignores the scope.
 */
package app.signup

import imagesearch.ImageSearchState
import kotlinx.coroutines.CoroutineScope

class ScopedSignInAction(private val repository: ImageSearchState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ImageSearchState.refresh(repository)
    }
}
