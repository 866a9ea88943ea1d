/*
 * Replays a TrashButton.showTrashButton call with a captured boolean and modifier whenever it is
 * invoked with a Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VisibilityContentLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $showTrashButton;

    public VisibilityContentLambda(boolean showTrashButton, Modifier modifier, int i) {
        this.$showTrashButton = showTrashButton;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 1 and the final argument is the fixed 0. The constructor's
        // int is not kept, so neither value depends on it.
        TrashButton.showTrashButton(this.$showTrashButton, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
