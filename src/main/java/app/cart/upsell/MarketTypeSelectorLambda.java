package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The market types come through a provider, but the selected type is a fixed captured value; a new
 * selection needs a new instance.
 */
public final class MarketTypeSelectorLambda implements Function2 {
    public final Function0 marketTypesProvider;
    public final RankingGoodsFilters.MarketType selectedMarketType;
    public final Function1 onMarketTypeSelected;
    public final androidx.compose.ui.d_2 modifier;

    public MarketTypeSelectorLambda(Function0 marketTypesProvider, RankingGoodsFilters.MarketType selectedMarketType, Function1 onMarketTypeSelected, androidx.compose.ui.d_2 modifier, int i) {
        this.marketTypesProvider = marketTypesProvider;
        this.selectedMarketType = selectedMarketType;
        this.onMarketTypeSelected = onMarketTypeSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The provider is passed on without being invoked, and changedArg never reaches this call.
        RankingGoodsKt.MarketTypeList(this.marketTypesProvider, this.selectedMarketType, this.onMarketTypeSelected, this.modifier, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
