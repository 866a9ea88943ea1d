package app.goods.ranking

import app.effect3.Effect
import app.effect3.EffectHandler
import app.main.BaseState

class GoodsRankingEventHandler<T : Effect>(private val owner: GoodsRankingFragment) : EffectHandler<T> {
    override suspend fun handle(effect: T) {
        (effect as BaseState.ErrorState)
        // Any effect other than BaseState.ErrorState fails the cast above; errors refresh the
        // goods model.
        owner.goodsViewModel.value.requestRefresh()
    }
}
