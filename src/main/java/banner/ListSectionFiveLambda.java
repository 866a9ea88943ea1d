/*
 * Reruns TwoImageMarketCarousel with a stored modifier and item list when invoked with a Composer,
 * returning Unit.
 */
package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionFiveLambda implements Function2 {
    public ListSectionFiveLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The constructor takes the flags first, but they are used only here, as
        // updateChangedFlags(flags | 1). For example, flags 2 give 3.
        TwoImageMarketCarouselKt.TwoImageMarketCarousel(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final int flags;
}
