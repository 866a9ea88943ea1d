package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FirstTabComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final BannerContent.Advertisement item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public FirstTabComposableInvoker(BannerContent.Advertisement advertisement, Function0 onClick, Function0 onLongClick, Modifier modifier, int i) {
        this.item = advertisement;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The fixed RecomposeScopeImplKt.updateChangedFlags(3073) is passed on every call, so the composer's changed argument never
        // reaches SplashScreenAdvertisement. item and callbacks are the values captured at
        // construction.
        SplashScreenKt.SplashScreenAdvertisement(item, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
