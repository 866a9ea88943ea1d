/*
 * Reruns MarketBadgeListKt.MarketBadgeList for a stored item list and modifier when given a
 * Composer, returning Unit.
 */
package banner;

import app.counter.MarketItemList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBadgeLambda implements Function2 {
    public StatusBadgeLambda(MarketItemList badge, Modifier modifier1, int flags) {
        this.badge = badge;
        this.modifier = modifier1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The stored flags pass as updateChangedFlags(flags | 1). For example, 14 becomes 15.
        MarketBadgeListKt.MarketBadgeList(this.badge, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final MarketItemList badge;
    public final int flags;
    public final Modifier modifier;
}
