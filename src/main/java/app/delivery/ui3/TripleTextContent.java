/*
 * Replays a TripleText call with three stored strings and a modifier. invoke passes title,
 * subtitle and caption in that order, then the modifier, the received Composer and flags from
 * updateChangedFlags(1), to GoodsDetailSignboardLayoutKt.TripleText.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TripleTextContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $caption;
    public final Modifier $modifier;

    /**
     * All three text parameters are String, so a swap compiles silently; keep their order matching
     * the call in invoke.
     */
    public TripleTextContent(String title, String subtitle, String caption, Modifier modifier, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailSignboardLayoutKt.TripleText(this.$title, this.$subtitle, this.$caption, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
