/*
 * Function2 that renders a ViewModelScreen's renderContent into the Composer it receives, with
 * changed flags from updateChangedFlags(1); only the screen reference is kept between calls.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListenerCallbackC implements Function2 {
    public final ViewModelScreen owner;

    public ListenerCallbackC(ViewModelScreen screen, int changed) {
        this.owner = screen;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.renderContent(composer, changed);
        return Unit.INSTANCE;
    }
}
