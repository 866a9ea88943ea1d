/*
 * Wraps SplashScreenKt.BrandedMaterialContent as a Compose content lambda. Three strings, a long
 * color, a float size, two click callbacks, a modifier and two int values are captured at
 * construction and forwarded on each call.
 */
package app.splash;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledComposableInvoker implements Function2<Composer, Integer, Unit> {

    public final int changed;
    public final long color;
    public final int defaultFlags;
    public final float size;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;

    /**
     * The parameter order matches BrandedMaterialContent's arguments, with the two ints last.
     */
    public TitledComposableInvoker(String str, String str2, String str3, long j, float f, Function0 onClick, Function0 onLongClick, Modifier modifier, int i, int i2) {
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
    public final Unit invoke(Composer composer, Integer changedArg) {
        // changed gets bit 0 set before updateChangedFlags, so 8 becomes 9. defaultFlags passes
        // through unchanged as the final argument, and the composer's own changed argument is
        // ignored.
        SplashScreenKt.BrandedMaterialContent(title, subtitle, label, color, size, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
