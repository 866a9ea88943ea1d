/*
 * Function2 that re-runs BottomNudgingContent with five captured values and the Composer it
 * receives. The flags argument is updateChangedFlags(1) on each call, so it does not vary between
 * calls or instances.
 */
package app.delivery.ui3;

import syrolix.SyroLixViewModel;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionListLambda implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function2 content;
    public final SyroLixViewModel tracker;
    public final Modifier modifier;

    /**
     * invoke passes the arguments in this constructor order, so swapping the two Function0
     * parameters would swap onFirst and onSecond without a compile error.
     */
    public ActionListLambda(Function0 function0, SyroLixViewModel syroLixViewModel, Function0 function02, Function2 function2, Modifier modifier, int i) {
        this.onFirst = function0;
        this.tracker = syroLixViewModel;
        this.onSecond = function02;
        this.content = function2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNudgingContentKt.BottomNudgingContent(onFirst, tracker, onSecond, content, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
