/*
 * Compose callback that calls CloseButton with the captured modifier and close action and the
 * Composer it is given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaHolder implements Function2 {
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The arguments arrive as flags, modifier, action, but CloseButton takes the modifier first
     * and the action second.
     */
    public ComposeLambdaHolder(int flags, Modifier modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer=(Composer)p0;
        ((Integer)p1).intValue();
        // The changed flags are derived from the constant 1 on each call.
        int changed=RecomposeScopeImplKt.updateChangedFlags(1);
        AutoLinkOnboardingKt.CloseButton(modifier, action, composer, changed);
        return Unit.INSTANCE;
    }
}
