/*
 * Holds a Modifier, a String and a boolean, and each time invoke is called, calls FilterItem with
 * them in that order, followed by the Composer and a flags value.
 */
package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls FilterItem. The RecomposeScopeImplKt.updateChangedFlags(1) result goes first, and the stored boolean goes last, after the
 * composer.
 */
public final class TextLambda implements Function2 {
    public final String label;
    public final boolean state;
    public final Modifier modifier;

    public TextLambda(int i, Modifier modifier, String label, boolean state) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags argument is computed here on each call from the constant 1, not from a field.
        FilterComponentsKt.FilterItem(this.modifier, this.label, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
