/*
 * Compose content callback that draws one IconTextButton from an icon, text, click handler and
 * modifier captured at construction.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeBitmapLambda implements Function2 {

    public final Painter icon;

    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    public ComposeBitmapLambda(Painter icon, String text, Function0 onClick, Modifier modifier, int changed) {
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on always come from updateChangedFlags(49), not from changedArg, which
        // only has to be a Number for the cast above to succeed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // Each call reuses the same final captured values, so a different icon or text needs a new
        // instance.
        PhotoMosaicScreenKt.IconTextButton(this.icon, this.text, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
