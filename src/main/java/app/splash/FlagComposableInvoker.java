package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public FlagComposableInvoker(int i, Modifier modifier, Function0 onClick, boolean z) {
        this.enabled = z;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The argument order differs from the other invokers: the RecomposeScopeImplKt.updateChangedFlags(385) value comes first
        // and enabled comes last, after the composer.
        SplashScreenKt.SplashScreenDefault(modifier, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
