package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SecondTabComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final BannerContent.BrandedLogo item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public SecondTabComposableInvoker(BannerContent.BrandedLogo brandedLogo, Function0 onClick, Function0 onLongClick, Modifier modifier, int i) {
        this.item = brandedLogo;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The same fixed RecomposeScopeImplKt.updateChangedFlags(3073) is used here, and the composer's changed argument is
        // dropped. The branded logo, both callbacks and modifier come from construction.
        SplashScreenKt.SplashScreenBrandedLogo(item, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
