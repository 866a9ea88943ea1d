package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for renderChips. The constructor's flags are not stored.
 */
public final class ListHeaderLambda implements Function2 {
    public ListHeaderLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The mask is the fixed value 0x31 (49), which is odd, so the low bit is set.
        GoodsCardComposablesKt.renderChips(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(0x31));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
}
