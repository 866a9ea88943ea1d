package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import o2.j_2;
import o2.m2_2;

public final class SecondTabComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final BannerContent.BrandedLogo item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final d_2 modifier;

    public SecondTabComposableInvoker(BannerContent.BrandedLogo brandedLogo, Function0 onClick, Function0 onLongClick, d_2 modifier, int i) {
        this.item = brandedLogo;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // The same fixed m2_2.a(3073) is used here, and the composer's changed argument is
        // dropped. The branded logo, both callbacks and modifier come from construction.
        SplashScreenKt.SplashScreenBrandedLogo(item, onClick, onLongClick, modifier, composer, m2_2.a(3073));
        return Unit.INSTANCE;
    }
}
