/*
 * Replays ProductInlineOptionViews.InlineOptionGroupHeader with a captured title, subtitle and
 * modifier, passing the Composer from invoke.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextPairLambda implements Function2 {

    public final Modifier modifier;

    public final String subtitle;

    public final String title;

    public TextPairLambda(String title, String subtitle, Modifier modifier, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed word is the fixed constant 385, not a stored field, so every run gives
        // updateChangedFlags the same input.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        String subtitle = this.subtitle;
        // Argument order is title, then subtitle; both are Strings, so a swap would compile.
        ProductInlineOptionViews.InlineOptionGroupHeader(this.title, subtitle, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
