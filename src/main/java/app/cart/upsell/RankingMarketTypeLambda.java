package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures market type, selection flag and modifier so MarketTypeItem can be invoked again with
 * the same values.
 */
public final class RankingMarketTypeLambda implements Function2 {
    public final RankingGoodsFilters.MarketType marketType;
    public final boolean selected;
    public final androidx.compose.ui.d_2 modifier;

    public RankingMarketTypeLambda(RankingGoodsFilters.MarketType marketType, boolean selected, androidx.compose.ui.d_2 modifier, int i) {
        this.marketType = marketType;
        this.selected = selected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only checked for null and type; it never affects the fixed value handed
        // on.
        RankingGoodsKt.MarketTypeItem(this.marketType, this.selected, this.modifier, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
