/*
 * Function2 that renders an OptionBottomSheetFragment's RenderContent into whichever Composer it
 * receives, with changed flags from RecomposeScopeImplKt.updateChangedFlags applied to the fixed
 * value 9, then returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BottomSheetActionHandler implements Function2 {
    public final OptionBottomSheetFragment fragment;

    public BottomSheetActionHandler(OptionBottomSheetFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.fragment.RenderContent(composer, changed);
        return Unit.INSTANCE;
    }
}
