/*
 * Repeats HeaderComposables.HeaderRow with the stored modifier, text and action when invoked with
 * a Composer.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final String text;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not kept. Modifier is the second parameter here, yet
     * invoke passes it first to HeaderRow.
     */
    public TextLambda(int changed, Modifier modifier, String text, Function0 action) {
        this.text = text;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is rebuilt from the constant 1 on every call.
        HeaderComposables.HeaderRow(this.modifier, this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
