/*
 * Draws the goods ranking route for a GoodsRankingFragment as a composable function object. The
 * fragment's ranking view model supplies settings, the parent-scoped ScreenModel handles
 * interaction, and a held reference to requestResetWithFilter is the reset effect.
 */
package app.goods.ranking

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.cart.upsell.RankingGoodsRoute
import app.nestedscroll.ScreenContextHelper
import io.sentry.compose.SentryModifier.sentryTag

class GoodsRankingContent(private val owner: GoodsRankingFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val rankingState = owner.getRankingViewModel()
        val goodsState = owner.goodsViewModel.value
        val resetTarget = owner.getRankingViewModel()
        // Keyed on the view model, the same function reference survives recomposition until the
        // view model instance changes.
        val resetStable = remember(resetTarget) { resetTarget::requestResetWithFilter }
        RankingGoodsRoute(
            settingVm = rankingState,
            interactable = goodsState,
            getResetEffect = resetStable,
            modifier = Modifier.sentryTag("Content").then(Modifier.nestedScroll(ScreenContextHelper.rememberNestedScrollConnection(), null).fillMaxSize()),
            null,
            null,
        )
    }
}
