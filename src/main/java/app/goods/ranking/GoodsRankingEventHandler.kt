/*
 * Turns each effect into a refresh of the fragment's parent-scoped ScreenModel after casting it to
 * BaseState.ErrorState.
 */
package app.goods.ranking

import app.effect3.Effect2
import app.effect3.EffectHandler
import app.main.BaseState

class GoodsRankingEventHandler<T : Effect2>(private val owner: GoodsRankingFragment) : EffectHandler<T> {
    override suspend fun handle(effect: Effect2) {
        (effect as BaseState.ErrorState)
        owner.goodsViewModel.value.requestRefresh()
    }
}
