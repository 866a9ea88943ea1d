package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class ClearStateLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing is captured, so the flags are always 1. showSendingProgress takes the flags
        // before the composer.
        PromptAnswerComposables.showSendingProgress(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
