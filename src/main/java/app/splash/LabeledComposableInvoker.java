package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class LabeledComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final Function0 onClick;
    public final Function0 onTap;
    public final d_2 modifier;
    public final String text;

    public LabeledComposableInvoker(String str, Function0 onClick, Function0 onTap, d_2 modifier, int i) {
        this.text = str;
        this.onClick = onClick;
        this.onTap = onTap;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changed) {
        // text, both callbacks and modifier are forwarded as captured; the value given to m2_2.a
        // is always 1, whatever the composer passes.
        SplashScreenKt.SplashScreenServerImage(text, onClick, onTap, modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
