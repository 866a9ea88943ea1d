/*
 * Captures a title, a subtitle, a click callback and a modifier. When invoked with a Composer, it
 * draws SingleSelectLayout.SingleSelectItem from them and returns Unit.
 */
package app.ui.input;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFieldLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;

    public InputFieldLambda(int changed, Modifier modifier, String title, String subtitle, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // SingleSelectItem takes the modifier, title, subtitle and callback in that order, and the
        // constructor also takes the modifier before the strings. Swapping title and subtitle
        // would still compile, because both are String.
        SingleSelectLayout.SingleSelectItem(this.modifier, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
