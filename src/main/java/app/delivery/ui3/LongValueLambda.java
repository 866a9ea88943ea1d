/*
 * Function2 that re-runs ShareButtonNudgeLayout with a captured count, a long duration, a click
 * callback and a modifier. Each call casts its first argument to Composer and passes
 * updateChangedFlags(1), so the flags are the same every time.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LongValueLambda implements Function2 {
    public final int count;
    public final long duration;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The first int and the long reach ShareButtonNudgeLayout in that order, as count then
     * duration.
     */
    public LongValueLambda(int i, long j, Function0 function0, Modifier modifier, int i2) {
        this.count = i;
        this.duration = j;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareButtonNudgeLayoutKt.ShareButtonNudgeLayout(count, duration, onClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
