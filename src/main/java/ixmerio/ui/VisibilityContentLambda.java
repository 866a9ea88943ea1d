/*
 * Composable slot that shows a coachmark. invoke passes the captured visible flag and content
 * callback to IxmeRioReplayScreenKt.showCoachmark with the Composer and flags from
 * updateChangedFlags(1); the changed argument is not read.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VisibilityContentLambda implements Function2 {
    public final boolean visible;
    public final Function0 content;

    public VisibilityContentLambda(boolean visible, int unused, Function0 content) {
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int sc = RecomposeScopeImplKt.updateChangedFlags(1);
        IxmeRioReplayScreenKt.showCoachmark(visible, content, (Composer) composer, sc);
        return Unit.INSTANCE;
    }
}
