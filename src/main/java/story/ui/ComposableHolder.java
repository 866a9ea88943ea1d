/*
 * Compose callback that calls MarketHomeEntry with the captured modifier and the Composer it is
 * given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableHolder implements Function2 {
    public final Modifier modifier;

    public ComposableHolder(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. p1's value is dropped, and the changed flags
        // start from the constant 1.
        Composer composer=(Composer)p0;
        ((Integer)p1).intValue();
        int changed=RecomposeScopeImplKt.updateChangedFlags(1);
        StoryViewerHeaderKt.MarketHomeEntry(modifier,composer,changed);
        return Unit.INSTANCE;
    }
}
