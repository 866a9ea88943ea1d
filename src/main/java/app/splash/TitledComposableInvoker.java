package app.splash;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class TitledComposableInvoker implements Function2<j_2, Integer, Unit> {

    public final int changed;
    public final long color;
    public final int defaultFlags;
    public final float size;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final d_2 modifier;
    public final String title;
    public final String subtitle;
    public final String label;

    public TitledComposableInvoker(String str, String str2, String str3, long j, float f, Function0 onClick, Function0 onLongClick, d_2 modifier, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.color = j;
        this.size = f;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Unit invoke(j_2 composer, Integer changedArg) {
        // changed | 1 forces the lowest bit on, so 6 becomes 7 while 7 stays 7. defaultFlags goes
        // through untouched as the trailing argument, and the composer's changed argument is
        // ignored.
        SplashScreenKt.BrandedMaterialContent(title, subtitle, label, color, size, onClick, onLongClick, modifier, composer, m2_2.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
