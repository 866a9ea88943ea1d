package app.market2;

import com.meltatec.feature.ably.domain.dto.MarketStandard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable callback that draws FavoriteMarketLayout with the values captured at construction.
 */
public final class MarketStandardAction implements Function2 {
    public final MarketStandard marketStandard;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Modifier modifier;

    /**
     * The four actions are all Function0 and are passed on in constructor order, so reordering
     * them compiles but rewires the callbacks.
     */
    public MarketStandardAction(MarketStandard marketStandard, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Modifier modifier, int i) {
        this.marketStandard = marketStandard;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The second argument is only type-checked. The flags always come from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FavoriteMarketLayoutKt.FavoriteMarketLayout(this.marketStandard, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
