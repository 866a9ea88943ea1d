/*
 * Starts two collections in the given scope. Reward names go to SplashTextCollector and reward
 * totals to RewardCountCollector, with null values dropped before either collector sees them.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

internal class SplashRewardCollector(private val fragment: SplashFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(context: kotlinx.coroutines.CoroutineScope) {
        // Hands each wrapped view model flow to its collector within the given scope
        (fragment.viewModel as AOSplashViewModel).rewardName.filterNotNull().onEach(SplashTextCollector(fragment)).launchIn(context)
        (fragment.viewModel as AOSplashViewModel).totalReward.filterNotNull().onEach(RewardCountCollector(fragment)).launchIn(context)
    }
}
