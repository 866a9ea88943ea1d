/*
 * Function2 that reruns ShareComponents.AiContentShareBanner with the stored flag and onAction for
 * each Composer passed in, using changed flags built by updateChangedFlags from the fixed value 1,
 * and returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionWrapper implements Function2 {
    public final boolean flag;
    public final Function0 onAction;

    public ComposeActionWrapper(boolean flag, int changed, Function0 onAction) {
        this.flag = flag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareComponents.AiContentShareBanner(this.flag, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
