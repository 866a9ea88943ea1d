/*
 * Restart lambda for FavoriteMarketLayout that holds one MarketStandard, four Function0 callbacks
 * and a modifier captured at construction. Each invoke passes them unchanged and in constructor
 * order to FavoriteMarketLayout, together with the Composer that is passed in, the flags from
 * updateChangedFlags(1) and a trailing 0.
 */
package app.market2;

import com.meltatec.feature.ably.domain.dto.MarketStandard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MarketStandardAction implements Function2 {
    public final MarketStandard marketStandard;
    public final Function0 favorite;
    public final Function0 favoriteCount;
    public final Function0 onClickMarket;
    public final Function0 onClickFavorite;
    public final Modifier modifier;

    /**
     * The four lambdas are all Function0 and are passed on in constructor order, so reordering
     * them compiles but rewires the callbacks.
     */
    public MarketStandardAction(MarketStandard marketStandard, Function0 favorite, Function0 favoriteCount, Function0 onClickMarket, Function0 onClickFavorite, Modifier modifier, int i) {
        this.marketStandard = marketStandard;
        this.favorite = favorite;
        this.favoriteCount = favoriteCount;
        this.onClickMarket = onClickMarket;
        this.onClickFavorite = onClickFavorite;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are worked out fresh on every invoke from the constant 1, so the changed bits
        // of the caller are not carried over.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FavoriteMarketLayoutKt.FavoriteMarketLayout(this.marketStandard, this.favorite, this.favoriteCount, this.onClickMarket, this.onClickFavorite, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
