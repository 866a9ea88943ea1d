/*
 * Compose callback that redraws UnlistedGoodsBagLabel with the stored modifier and the Composer
 * passed as its first argument.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableChangeRenderer implements Function2 {

    public final Modifier modifier;
    public final int changed;

    public ComposableChangeRenderer(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // The stored changed bits keep their value with bit 0 set, so 6 becomes 7, before
        // updateChangedFlags adjusts them.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GoodsStickerKt.UnlistedGoodsBagLabel(modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
