/*
 * Captures the arguments of an ErrorScreen call so the composable can be run again once a Composer
 * is supplied. Each invoke passes the stored text, the three callbacks and the modifier through
 * unchanged, then returns Unit.
 */
package app.compose.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public TextFieldLambda(String text, Function0 onDismiss, Function0 onRetry, Function0 onValueChange, Modifier modifier, int flags) {
        this.text = text;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The stored values go in the order ErrorScreen expects, followed by the Composer and the
        // fixed mask updateChangedFlags(1).
        ErrorScreenKt.ErrorScreen(this.text, this.onDismiss, this.onRetry, this.onValueChange, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final Function0 onRetry;
    public final Function0 onValueChange;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final String text;
}
