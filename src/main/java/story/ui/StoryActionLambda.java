/*
 * Calls DeleteComposables.DeleteButton with a captured action callback each time it is invoked
 * with a Composer, and ignores the second argument.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoryActionLambda implements Function2 {
    public final Function0 onAction;
    public final int changedFlags;

    /**
     * As in ActionButtonLambda, the flags come ahead of the callback.
     */
    public StoryActionLambda(int changedFlags, Function0 onAction) {
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags.
        DeleteComposables.DeleteButton(onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
