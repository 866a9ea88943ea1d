/*
 * Compose callback that redraws ClosedGoodsLabel with the stored label text, value text and
 * modifier, using the Composer from the first argument.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabelRenderer implements Function2 {

    public final String label;
    public final String value;
    public final Modifier modifier;
    public final int changed;

    public LabelRenderer(String label, String value, Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // The stored changed bits with bit 0 set, so 0 gives 1 and 5 stays 5.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GoodsStickerKt.ClosedGoodsLabel(label, value, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
