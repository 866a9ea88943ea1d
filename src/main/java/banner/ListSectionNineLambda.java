/*
 * Reruns ThreeImageMarketCarouselLayout.ThreeImageMarketCarousel with a stored modifier and item
 * list when invoked with a Composer, returning Unit.
 */
package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ThreeImageMarketCarousel. The Composer comes before the changed mask, which comes last.
 */
public final class ListSectionNineLambda implements Function2 {
    public ListSectionNineLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // Stored flags 6 reach updateChangedFlags as 7, because the low bit is always ORed in.
        ThreeImageMarketCarouselLayout.ThreeImageMarketCarousel(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final int flags;
}
