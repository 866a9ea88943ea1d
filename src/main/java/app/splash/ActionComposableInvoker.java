/*
 * Wraps SplashScreenKt.SplashScreen as a Compose content lambda. One click callback, three
 * one-argument callbacks, the modifier and a changed value are captured at construction and passed
 * on every call.
 */
package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final int changed;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Modifier modifier;

    public ActionComposableInvoker(Function0 onClick, Function1 onChange, Function1 onSelect, Function1 onDismiss, Modifier modifier, int i) {
        this.onClick = onClick;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Uses the stored changed value with bit 0 set instead of the composer's argument, so 6
        // becomes 7 before updateChangedFlags.
        SplashScreenKt.SplashScreen(onClick, onChange, onSelect, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
