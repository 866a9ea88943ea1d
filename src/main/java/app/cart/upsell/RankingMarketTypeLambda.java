/*
 * Calls RankingGoodsKt.MarketTypeItem for one market type, its selected flag and a modifier, all
 * fixed at construction, with the Composer given to invoke.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RankingMarketTypeLambda implements Function2 {
    public final RankingGoodsFilters.MarketType marketType;
    public final boolean selected;
    public final Modifier modifier;

    public RankingMarketTypeLambda(RankingGoodsFilters.MarketType marketType, boolean selected, Modifier modifier, int i) {
        this.marketType = marketType;
        this.selected = selected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The selection is fixed for each instance, so a different selection needs a new object.
        // The flag value is the constant 1.
        RankingGoodsKt.MarketTypeItem(this.marketType, this.selected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
