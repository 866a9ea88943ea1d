/*
 * Replays one ColorPickerKt.ColorPaletteRow call with a captured index, selection callback and
 * modifier each time it is invoked with a Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexedSelectLambda implements Function2 {
    public final int $index;
    public final Function1 $onSelect;
    public final Modifier $modifier;

    public IndexedSelectLambda(int i, Function1 function1, Modifier modifier, int i2) {
        this.$index = i;
        this.$onSelect = function1;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the fixed value 385 rather than anything captured, and the constructor's
        // last int is never stored.
        ColorPickerKt.ColorPaletteRow(this.$index, this.$onSelect, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
