package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.main.BannerContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThirdTabComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final BannerContent.BrandedMotion item;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public ThirdTabComposableInvoker(BannerContent.BrandedMotion brandedMotion, Function0 onClick, Function0 onLongClick, Modifier modifier, int i) {
        this.item = brandedMotion;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The constant RecomposeScopeImplKt.updateChangedFlags(3073) replaces the composer's changed argument on every call. The
        // branded motion item, callbacks and modifier are the values captured at construction.
        SplashScreenKt.SplashScreenBrandedMotion(item, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
