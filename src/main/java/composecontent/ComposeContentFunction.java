package composecontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Recomposition lambda that re-invokes ErrorBanner with the captured arguments.
 */
public final class ComposeContentFunction implements Function2 {
    public final String message;
    public final String actionText;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 onAction;
    public final int changed;

    public ComposeContentFunction(int changed, androidx.compose.ui.d_2 modifier, String message, String actionText, Function0 onAction) {
        this.message = message;
        this.actionText = actionText;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // A null or non-Integer second argument fails on the cast below.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets bit 0 of the captured changed flags before the update; for example, 6 becomes 7.
        ErrorBanner.ErrorBanner(ChangedFlags.update(this.changed | 1), this.modifier, this.message, this.actionText, this.onAction, composer);
        return Unit.INSTANCE;
    }
}
