/*
 * Suspending block that runs DelayedRefreshLauncher each time the fragment reaches RESUMED and
 * cancels it when the fragment drops below RESUMED. It stays suspended until the lifecycle is
 * destroyed.
 */
package co.vellezo.offerwall.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnResumedCollector(
    @JvmField val fragment: BaseListFragment<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, DelayedRefreshLauncher(fragment))
    }

}
