package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for GarneRixPreBidCarousel. The Composer comes before the mask, which comes last,
 * matching that function's compiled parameter order.
 */
public final class ListSectionFourLambda implements Function2 {
    public ListSectionFourLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The stored flags gain the low bit, so 4 becomes 5 before conversion.
        GarneRixPreBidCarouselKt.GarneRixPreBidCarousel(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final int flags;
}
