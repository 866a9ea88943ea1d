/*
 * Reruns DescriptionCarousel.render with a stored modifier and item list when given a Composer,
 * returning Unit.
 */
package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public ListSectionLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The mask is updateChangedFlags(flags | 1), so zero flags give 1.
        DescriptionCarousel.render(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final int flags;
}
