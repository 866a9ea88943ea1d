/*
 * Calls PromptAnswerComposables.showSendButton with a captured click callback each time it is
 * invoked with a Composer. The callback is forwarded without being called here.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonLambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Takes the flags before the callback, the reverse of the field order.
     */
    public ActionButtonLambda(int changedFlags, Function0 onClick) {
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored, and bit 0 is ORed into the captured flags before
        // updateChangedFlags.
        PromptAnswerComposables.showSendButton(onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
