/*
 * Renders PrimaryCardComponents.drawButton, not drawContent, with a stored title, subtitle and
 * modifier when invoked with a Composer and an Integer.
 */
package app.primarycard;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleSubtitleLayoutInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    public TitleSubtitleLayoutInvoker(String title, String subtitle, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value is built from the constant 1 alone. A null or non-Integer second
        // argument throws at the cast check before this point.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PrimaryCardComponents.drawButton(this.title, this.subtitle, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
