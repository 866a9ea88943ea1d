/*
 * Reruns MarketSmallBadgeList with a stored list, an int and a modifier when given a Composer,
 * returning Unit.
 */
package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipRowLambda implements Function2 {
    public ChipRowLambda(List chips, int flags, Modifier modifier, int flags1) {
        this.chips = chips;
        this.flags = flags;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The first stored int goes to MarketSmallBadgeList as its second argument, not into the
        // mask. The mask is fixed at updateChangedFlags(1).
        MarketSmallBadgeListKt.MarketSmallBadgeList(this.chips, this.flags, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final List chips;
    public final int flags;
    public final Modifier modifier;
}
