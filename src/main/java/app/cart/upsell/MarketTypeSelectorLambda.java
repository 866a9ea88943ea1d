/*
 * Binds a market-type provider, the selected market type, a selection callback and a modifier to a
 * call of RankingGoodsKt.MarketTypeList, made each time it is invoked with a Composer and an
 * Integer.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MarketTypeSelectorLambda implements Function2 {
    /**
     * Kept as a Function0 rather than a list, so it is not called here; MarketTypeList receives it
     * uncalled.
     */
    public final Function0 marketTypesProvider;
    public final RankingGoodsFilters.MarketType selectedMarketType;
    public final Function1 onMarketTypeSelected;
    public final Modifier modifier;

    public MarketTypeSelectorLambda(Function0 marketTypesProvider, RankingGoodsFilters.MarketType selectedMarketType, Function1 onMarketTypeSelected, Modifier modifier, int i) {
        this.marketTypesProvider = marketTypesProvider;
        this.selectedMarketType = selectedMarketType;
        this.onMarketTypeSelected = onMarketTypeSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag value is the constant 1, so neither changedArg nor the constructor's int
        // changes it.
        RankingGoodsKt.MarketTypeList(this.marketTypesProvider, this.selectedMarketType, this.onMarketTypeSelected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
