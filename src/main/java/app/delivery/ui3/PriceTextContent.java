/*
 * Replays a CountdownRollingText call. invoke passes the stored text, color, style and modifier,
 * the Composer it receives and the adjusted change flags to RollingTextKt.CountdownRollingText,
 * and returns Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class PriceTextContent implements Function2 {
    public final String $text;
    /**
     * Held as a raw long and passed through unchanged; nothing here interprets it.
     */
    public final long $textColor;
    public final Modifier $modifier;
    public final TextStyle $style;
    public final int $$changed;

    public PriceTextContent(String text, long textColor, TextStyle style, Modifier modifier, int changed) {
        this.$text = text;
        this.$textColor = textColor;
        this.$style = style;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The flags get bit 0 set by | 1, then pass through updateChangedFlags.
        RollingTextKt.CountdownRollingText(this.$text, this.$textColor, this.$style, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
