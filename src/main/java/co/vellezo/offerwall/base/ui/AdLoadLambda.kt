/*
 * Wraps the fragment's autoScrollBanner call as a suspend block that ignores the scope it
 * receives.
 */
package co.vellezo.offerwall.base.ui

internal class AdLoadLambda(private val normalListFragment: NormalListFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(local: kotlinx.coroutines.CoroutineScope) {
        normalListFragment.autoScrollBanner()
    }
}
