package app.splash;

import androidx.compose.ui.d_2;

import h3.k1_2;
import m3.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class PainterComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final float alpha;
    public final d_2 modifier;
    public final b_2 painter;
    public final k1_2 style;

    public PainterComposableInvoker(b_2 painter, k1_2 color, float j, d_2 modifier, int i) {
        this.painter = painter;
        this.style = color;
        this.alpha = j;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // A fixed m2_2.a(1) is passed whatever the composer supplies; painter, style, alpha and
        // modifier are the values captured at construction.
        SplashScreenKt.SplashLogoImage(painter, style, alpha, modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
