/*
 * Wraps SplashScreenKt.SplashScreenLogo as a Compose content lambda. The modifier, color, float
 * width, BannerStepsCallback, enabled flag and two int values are captured at construction and
 * forwarded on each call.
 */
package app.splash;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifiedComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final int changed;
    public final boolean enabled;
    public final float width;
    public final Modifier modifier;

    public final BannerStepsCallback shape;
    public final Color style;
    public final int flags;

    public ModifiedComposableInvoker(Modifier modifier, Color color, float j, BannerStepsCallback callback, boolean z, int flags, int k) {
        this.modifier = modifier;
        this.style = color;
        this.width = j;
        this.shape = callback;
        this.enabled = z;
        this.flags = flags;
        this.changed = k;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // The flags field gets bit 0 set and goes through updateChangedFlags, so 4 becomes 5,
        // while changed is passed unaltered as the last argument.
        SplashScreenKt.SplashScreenLogo(modifier, style, width, shape, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
