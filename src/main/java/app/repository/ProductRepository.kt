package app.repository

import app.reward.PointRuleCoroutine

interface ProductRepository {
    /**
     * The result is untyped, so callers cast it themselves.
     */
    fun fetchProduct(
        productSno: Long,
        pointProgramSuspendStateContinuation: PointRuleCoroutine
    ): Any?
}
