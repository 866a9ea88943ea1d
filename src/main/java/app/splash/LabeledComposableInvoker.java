/*
 * Wraps SplashScreenKt.SplashScreenServerImage as a Compose content lambda taking a Composer and
 * changed flags. The text, both click callbacks and the modifier are fixed at construction. Every
 * recomposition of this lambda draws with those same values, so showing different text or
 * callbacks needs a new invoker.
 */
package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final Function0 onClick;
    public final Function0 onTap;
    public final Modifier modifier;
    public final String text;

    public LabeledComposableInvoker(String str, Function0 onClick, Function0 onTap, Modifier modifier, int i) {
        this.text = str;
        this.onClick = onClick;
        this.onTap = onTap;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // text, both callbacks and modifier are forwarded as captured; the value given to RecomposeScopeImplKt.updateChangedFlags
        // is always 1, whatever the composer passes.
        SplashScreenKt.SplashScreenServerImage(text, onClick, onTap, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
