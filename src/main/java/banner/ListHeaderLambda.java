package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for renderChips. The constructor's flags are stored and passed on.
 */
public final class ListHeaderLambda implements Function2 {
    public ListHeaderLambda(int flags, Modifier modifier, List items) {
        this.flags = flags;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The mask is the caller's flags with the low bit set.
        GoodsCardComposablesKt.renderChips(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    private final int flags;
}
