package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ActionComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final int changed;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final d_2 modifier;

    public ActionComposableInvoker(Function0 onClick, Function1 onChange, Function1 onSelect, Function1 onDismiss, d_2 modifier, int i) {
        this.onClick = onClick;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changedArg) {
        // Reruns SplashScreen with the four callbacks and modifier captured at construction.
        // changed | 1 keeps the lowest bit set, so 4 becomes 5; the composer's changed argument is
        // ignored.
        SplashScreenKt.SplashScreen(onClick, onChange, onSelect, onDismiss, modifier, composer, m2_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
