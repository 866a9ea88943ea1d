/*
 * Requests focus on the given FocusRequester when it is invoked from a launched effect.
 */
package app.search.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class SearchInitEffect(
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
