/*
 * Compose callback that redraws UnlistedGoodsPlaceholder with the stored modifier, taking the
 * Composer from its first argument.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableSetupRenderer implements Function2 {

    public final Modifier modifier;
    public final int flags;

    public ComposableSetupRenderer(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // flags OR 1 sets the lowest bit, so 0 becomes 1 and 1 stays 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GoodsStickerKt.UnlistedGoodsPlaceholder(modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
