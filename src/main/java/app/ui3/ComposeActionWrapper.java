package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that replays AiContentShareBanner with the captured flag and action.
 */
public final class ComposeActionWrapper implements Function2 {
    public final boolean flag;
    public final Function0 onAction;

    public ComposeActionWrapper(boolean flag, int changed, Function0 onAction) {
        this.flag = flag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The constructor's changed argument is discarded. A constant is used instead.
        int changed = o2.m2_2.a(1);
        ShareComponents.AiContentShareBanner(this.flag, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
