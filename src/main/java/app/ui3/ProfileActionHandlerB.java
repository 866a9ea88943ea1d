/*
 * Function2 that renders a RenameFolderSheet's Content into the Composer it receives, with changed
 * flags from updateChangedFlags(9), and returns Unit.INSTANCE; only the sheet reference is kept.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileActionHandlerB implements Function2 {
    public final RenameFolderSheet handler;

    public ProfileActionHandlerB(RenameFolderSheet sheet, int changed) {
        this.handler = sheet;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.handler.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
