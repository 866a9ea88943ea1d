/*
 * Refreshes the short-form feed from a coroutine. The given scope is ignored, so refresh runs in
 * the caller's coroutine.
 */
package ixmerio.ui

import app.ixmerio.category.ShortformFeedViewModel
import kotlinx.coroutines.CoroutineScope

class ReplayRefreshCoroutine(
    private val viewModel: ShortformFeedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
