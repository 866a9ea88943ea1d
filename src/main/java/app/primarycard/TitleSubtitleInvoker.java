/*
 * Renders PrimaryCardComponents.drawContent with a stored title, subtitle and modifier when
 * invoked with a Composer and an Integer, returning Unit.
 */
package app.primarycard;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleSubtitleInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    public TitleSubtitleInvoker(String title, String subtitle, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Title and subtitle share the String type, so the compiler would not catch them being
        // passed in swapped order.
        PrimaryCardComponents.drawContent(this.title, this.subtitle, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
