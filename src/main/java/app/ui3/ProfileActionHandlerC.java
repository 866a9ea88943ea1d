/*
 * Function2 that renders a ShareSheetContent's Content into the Composer it receives, with changed
 * flags from updateChangedFlags(9), and returns Unit.INSTANCE; only the content reference is kept.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileActionHandlerC implements Function2 {
    public final ShareSheetContent owner;

    public ProfileActionHandlerC(ShareSheetContent content, int changed) {
        this.owner = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.owner.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
