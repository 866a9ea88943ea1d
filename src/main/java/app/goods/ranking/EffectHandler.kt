/*
 * Dispatches on kind. Kind 0 registers a GoodsRankingEventHandler for ErrorState effects on the
 * incoming EffectRegistry and returns Unit. Any other kind passes the target and entry to
 * AbstractMap.d.
 */
package app.goods.ranking

import app.effect3.EffectRegistry
import app.main.BaseState

class EffectHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as EffectRegistry).register(
                    BaseState.ErrorState::class.java,
                    GoodsRankingFragment.GoodsRankingEventHandler(target as GoodsRankingFragment),
                )
                Unit
            }
            else -> AbstractMap.d(target as AbstractMap<*, *>, p1 as Map.Entry<*, *>)
        }
}
