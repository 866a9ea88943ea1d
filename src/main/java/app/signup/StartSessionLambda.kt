/*
 * Suspending block that animates the given scroll state back to its top, offset 0.
 */
package app.signup

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class StartSessionLambda(private val repository: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.animateScrollTo(0)
    }
}
