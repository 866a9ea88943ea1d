/*
 * Starts DelayedRefreshLambda in the fragment's lifecycleScope instead of the given scope.
 */
package co.vellezo.offerwall.base.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DelayedRefreshLauncher(private val owner: BaseListFragment<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launch returns at once, so invoke does not wait out the delay, and cancellation follows
        // the fragment's lifecycle.
        owner.lifecycleScope.launch(block = DelayedRefreshLambda(owner))
    }
}
