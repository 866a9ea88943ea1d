package ably.coupon.ui

internal class ReloadSuspendLambda(
    val target: f3.d0_2,
) : suspend (sb0.m0_2) -> Unit {

    /**
     * The scope argument is unused. All the work goes through the captured target.
     */
    override suspend fun invoke(scope: sb0.m0_2) {
        f3.d0_2.b(target)
    }
}
