package story.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Renders StoryReportSheetContent with the stored modifier and action. The first argument must be
 * a j_2, and the result is always Unit.
 */
public final class ActionInvoker implements Function2 {
    public final Function0 onAction;
    public final Modifier composeHost;

    public ActionInvoker(int dominantFlag, Modifier composeHost, Function0 onAction) {
        this.onAction = onAction;
        this.composeHost = composeHost;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        j_2 composer = (j_2) arg1;

        StoryReportSheetKt.StoryReportSheetContent(
                m2_2.a(1),
                this.composeHost,
                this.onAction,
                composer
        );
        return Unit.INSTANCE;
    }
}
