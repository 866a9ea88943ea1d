package co.vellezo.offerwall.base.ui

internal class AdLoadLambda(private val normalListFragment: NormalListFragment) : suspend (sb0.m0_2) -> Unit {
    override suspend fun invoke(local: sb0.m0_2) {
        // The scope argument is unused; the loop runs in the calling coroutine.
        normalListFragment.runAutoScrollLoop()
    }
}
