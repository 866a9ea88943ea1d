/*
 * Passes each received count on to the splash fragment's count animation.
 */
package co.vellezo.offerwall.base.ui

internal class RewardCountCollector(private val splashFragment: SplashFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(math: Int) {
        splashFragment.startCountAnimation(math)
    }
}
