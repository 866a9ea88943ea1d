/*
 * Function2 that reruns ShareComponents.ShareIconsRow with the stored modifier and onResult for
 * each Composer it gets, passing flags from updateChangedFlags(49).
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallbackWrapper implements Function2 {
    public final Function1 onResult;
    public final Modifier modifier;

    /**
     * Constructor order is changed, modifier, onResult, which differs from the field order; invoke
     * passes modifier before onResult.
     */
    public ComposeCallbackWrapper(int changed, Modifier modifier, Function1 onResult) {
        this.onResult = onResult;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        ShareComponents.ShareIconsRow(this.modifier, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
