package app.splash;

import androidx.compose.ui.d_2;

import h3.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class ModifiedComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final int changed;
    public final boolean enabled;
    public final float width;
    public final d_2 modifier;

    public final BannerStepsCallback shape;
    public final k1_2 style;
    public final int flags;

    public ModifiedComposableInvoker(d_2 modifier, k1_2 color, float j, BannerStepsCallback callback, boolean z, int flags, int k) {
        this.modifier = modifier;
        this.style = color;
        this.width = j;
        this.shape = callback;
        this.enabled = z;
        this.flags = flags;
        this.changed = k;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changedArg) {
        // flags | 1 forces the lowest bit on, and changed is forwarded unmodified as the last
        // argument; the composer's own value is ignored.
        SplashScreenKt.SplashScreenLogo(modifier, style, width, shape, enabled, composer, m2_2.a(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
