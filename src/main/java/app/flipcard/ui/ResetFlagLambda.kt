/*
 * A suspend lambda that clears the given Boolean state to false and ignores its scope.
 */
package app.flipcard.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetFlagLambda(
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flag.value = false
    }
}
