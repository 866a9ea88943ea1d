/*
 * Calls PromptAnswerComposables.showResponseSection with a captured EditSession, a one-argument
 * callback, a no-argument callback and a modifier each time it is invoked with a Composer.
 */
package story.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.filter.sync.EditSession;

public final class ToggleLayoutLambda implements Function2 {
    public final EditSession state;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The EditSession is kept by reference, so later changes to that object are what the next
     * invoke forwards.
     */
    public ToggleLayoutLambda(EditSession state, Function1 onChange, Function0 onClick, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onChange = onChange;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The callbacks are forwarded without being called. Bit 0 is ORed into the captured flags,
        // and the second argument is ignored.
        PromptAnswerComposables.showResponseSection(state, onChange, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
