package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import o2.j_2;
import o2.m2_2;

public final class ThirdTabComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final BannerContent.BrandedMotion item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final d_2 modifier;

    public ThirdTabComposableInvoker(BannerContent.BrandedMotion brandedMotion, Function0 onClick, Function0 onLongClick, d_2 modifier, int i) {
        this.item = brandedMotion;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // The constant m2_2.a(3073) replaces the composer's changed argument on every call. The
        // branded motion item, callbacks and modifier are the values captured at construction.
        SplashScreenKt.SplashScreenBrandedMotion(item, onClick, onLongClick, modifier, composer, m2_2.a(3073));
        return Unit.INSTANCE;
    }
}
