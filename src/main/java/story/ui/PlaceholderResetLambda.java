package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlaceholderResetLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing is captured, so the flags are always 1. DeleteDialogHeader takes the composer
        // before the flags.
        DeleteComposables.DeleteDialogHeader((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
