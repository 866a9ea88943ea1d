/*
 * Compose restart lambda that redraws ErrorBanner with the stored modifier, message, action text
 * and action callback, using the composer passed to invoke.
 */
package composecontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeContentFunction implements Function2 {
    public final String message;
    public final String actionText;
    public final Modifier modifier;
    public final Function0 onAction;
    /**
     * Holds the caller's change flags. invoke sets the lowest bit before calling
     * updateChangedFlags, so a stored 6 is passed on as 7.
     */
    public final int changed;

    public ComposeContentFunction(int changed, Modifier modifier, String message, String actionText, Function0 onAction) {
        this.message = message;
        this.actionText = actionText;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The Integer argument is only cast and its value is ignored; a value that is not an
        // Integer throws ClassCastException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        ErrorBanner.ErrorBanner(this.modifier, this.message, this.actionText, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
