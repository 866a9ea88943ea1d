package app.main

class StateCollectLambda(val owner: HomeViewModel) : suspend (sb0.m0_2) -> Unit {
    override suspend fun invoke(scope: sb0.m0_2) {
        // Collecting with no action keeps the flow active until it completes or the scope is
        // cancelled.
        owner.promotionComponentState.collect()
    }
}
