/*
 * Function2 that renders ShareComponents.ScreenCaptureOffAnnounce with the stored modifier into
 * each Composer passed in, using flags from updateChangedFlags(1); it holds no other state.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeModifierWrapper implements Function2 {
    public final Modifier modifier;

    public ComposeModifierWrapper(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareComponents.ScreenCaptureOffAnnounce(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
