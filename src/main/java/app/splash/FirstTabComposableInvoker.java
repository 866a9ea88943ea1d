package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import o2.j_2;
import o2.m2_2;

public final class FirstTabComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final BannerContent.Advertisement item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final d_2 modifier;

    public FirstTabComposableInvoker(BannerContent.Advertisement advertisement, Function0 onClick, Function0 onLongClick, d_2 modifier, int i) {
        this.item = advertisement;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // The fixed m2_2.a(3073) is passed on every call, so the composer's changed argument never
        // reaches SplashScreenAdvertisement. item and callbacks are the values captured at
        // construction.
        SplashScreenKt.SplashScreenAdvertisement(item, onClick, onLongClick, modifier, composer, m2_2.a(3073));
        return Unit.INSTANCE;
    }
}
