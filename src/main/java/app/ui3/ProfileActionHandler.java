/*
 * Function2 that renders a FolderChoiceFragment's Content into the Composer it receives, with
 * changed flags from updateChangedFlags(9), and returns Unit.INSTANCE; only the fragment reference
 * is kept.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileActionHandler implements Function2 {
    public final FolderChoiceFragment handler;

    public ProfileActionHandler(FolderChoiceFragment fragment, int changed) {
        this.handler = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.handler.Content(composer, changed);
        return Unit.INSTANCE;
    }
}
