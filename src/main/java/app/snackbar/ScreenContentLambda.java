/*
 * Captures a modifier and, when invoked with a Composer and an Integer, calls SnackBarAnchor with
 * it and flags derived from a fixed 1.
 */
package app.snackbar;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;

    public ScreenContentLambda(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only unboxed, so a null or non-Integer value throws before SnackBarAnchor
        // is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        SnackBarAnchorKt.SnackBarAnchor(this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
