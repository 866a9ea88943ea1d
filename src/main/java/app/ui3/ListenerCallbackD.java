/*
 * Function2 that renders a SortingFragment's RenderContent into the Composer it receives, with
 * changed flags from updateChangedFlags(9); only the fragment reference is kept between calls.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListenerCallbackD implements Function2 {
    public final SortingFragment owner;

    public ListenerCallbackD(SortingFragment fragment, int changed) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.owner.RenderContent(composer, changed);
        return Unit.INSTANCE;
    }
}
