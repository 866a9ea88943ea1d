/*
 * Wraps SplashScreenKt.SplashLogoImage as a Compose content lambda that takes a Composer and
 * changed flags. The image vector, color, float alpha and modifier are captured once at
 * construction and are passed in that same order, before the composer, each time the lambda runs.
 */
package app.splash;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final float alpha;
    public final Modifier modifier;
    public final ImageVector painter;
    public final Color style;

    /**
     * The float parameter j becomes alpha, the third argument of SplashLogoImage.
     */
    public PainterComposableInvoker(ImageVector painter, Color color, float j, Modifier modifier, int i) {
        this.painter = painter;
        this.style = color;
        this.alpha = j;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // A fixed RecomposeScopeImplKt.updateChangedFlags(1) is passed whatever the composer supplies; painter, style, alpha and
        // modifier are the values captured at construction.
        SplashScreenKt.SplashLogoImage(painter, style, alpha, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
