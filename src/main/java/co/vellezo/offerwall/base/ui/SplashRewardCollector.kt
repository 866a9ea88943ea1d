package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel

internal class SplashRewardCollector(private val fragment: SplashFragment) : suspend (sb0.m0_2) -> Unit {
    override suspend fun invoke(context: sb0.m0_2) {
        // Hands each wrapped view model flow to its collector within the given scope
        ub0.i_2.n(ub0.x0_2(SplashTextCollector(fragment), ub0.w0_2((fragment.viewModel.value as AOSplashViewModel).rewardName)), context)
        // The total goes to RewardCountCollector, which passes each value to the count animation.
        ub0.i_2.n(ub0.x0_2(RewardCountCollector(fragment), ub0.w0_2((fragment.viewModel.value as AOSplashViewModel).totalReward)), context)
    }
}
