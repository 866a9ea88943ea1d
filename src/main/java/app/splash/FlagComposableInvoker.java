package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class FlagComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final boolean enabled;
    public final Function0 onClick;
    public final d_2 modifier;

    public FlagComposableInvoker(int i, d_2 modifier, Function0 onClick, boolean z) {
        this.enabled = z;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // The argument order differs from the other invokers: the m2_2.a(385) value comes first
        // and enabled comes last, after the composer.
        SplashScreenKt.SplashScreenDefault(m2_2.a(385), modifier, onClick, composer, enabled);
        return Unit.INSTANCE;
    }
}
