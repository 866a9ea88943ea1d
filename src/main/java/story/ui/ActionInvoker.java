package story.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders StoryReportSheetContent with the stored modifier and action. The first argument must be
 * a Composer, and the result is always Unit.
 */
public final class ActionInvoker implements Function2 {
    public final Function0 onAction;
    public final Modifier modifier;

    public ActionInvoker(int dominantFlag, Modifier modifier, Function0 onAction) {
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;

        StoryReportSheetKt.StoryReportSheetContent(this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
