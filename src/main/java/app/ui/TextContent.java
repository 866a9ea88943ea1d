/*
 * Captures the arguments of a DeletableChipKt.DeletableChip call: text, a color, a text style, two
 * more longs, a modifier, a chip shape and a no-argument callback. It replays that call with a
 * given Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;
import app.shape.ChipShape;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Bit 0 is forced on in the stored flags, and the caller's changed value is ignored; for
        // stored flags 4, updateChangedFlags receives 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DeletableChipKt.DeletableChip(text, textColor, span, textRadius, weight, modifier, shape, onSurface, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public TextContent(String text, long textColor, TextStyle textStyle, long textRadius, long weight, Modifier modifier, ChipShape shape, Function0 onSurface, int flags) {
        this.text = text;
        this.textColor = textColor;
        // The textStyle parameter is kept in the field named span, which invoke passes in the
        // third position.
        span = textStyle;
        this.textRadius = textRadius;
        this.weight = weight;
        this.modifier = modifier;
        this.shape = shape;
        this.onSurface = onSurface;
        this.flags = flags;
    }

    public final String text;

    public final long textColor;

    public final TextStyle span;

    public final long textRadius;

    public final long weight;

    public final Modifier modifier;

    public final ChipShape shape;

    public final Function0 onSurface;

    public final int flags;
}
