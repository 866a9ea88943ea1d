/*
 * Keeps the two strings and the modifier of a CouponInfoRow call so Compose can call it again with
 * a new Composer.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes CouponInfoRow with the captured arguments when it is recomposed.
public final class TextPairContent implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final Modifier modifier;

    public TextPairContent(String primaryText, String secondaryText, Modifier modifier, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // The constructor's changed value was never stored; this call always passes the constant 7
        // through updateChangedFlags and 0 as the last argument.
        CouponUiKt.CouponInfoRow(this.primaryText, this.secondaryText, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(7), 0);
        return Unit.INSTANCE;
    }
}
