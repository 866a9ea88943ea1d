/*
 * Compose callback that redraws QaCardKt.qaCard with the two stored strings, first then second,
 * and the stored modifier.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TwoTextRenderer implements Function2 {

    public final String first;
    public final String second;
    public final Modifier modifier;

    /**
     * The last int is dropped, and only the strings and modifier are kept.
     */
    public TwoTextRenderer(String first, String second, Modifier modifier, int ignored) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // The flag word always comes from 1, not from the mask.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QaCardKt.qaCard(first, second, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
