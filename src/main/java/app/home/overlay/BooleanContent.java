/*
 * Composable lambda that renders the refresh spinner for a stored boolean and modifier.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContent implements Function2 {

    public final boolean value;

    public final Modifier modifier;

    /**
     * Caller's changed flags, ORed with 1 on each invoke.
     */
    public final int changed;

    public BooleanContent(boolean value, Modifier modifier, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored flags 4 enter updateChangedFlags as 5; a null or non-Integer second argument
        // throws before the spinner call.
        RefreshTypoUiKt.RefreshTypoSpinner(this.value, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
