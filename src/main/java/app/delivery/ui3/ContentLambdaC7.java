/*
 * Function2 that re-runs TrackExposure with a captured callback and content lambda. The flags are
 * the stored changedFlags ORed with 1 and passed through updateChangedFlags; for example, a stored
 * 6 becomes 7 before that call.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambdaC7 implements Function2 {
    public final Function2 content;
    public final Function0 callback;
    public final int changedFlags;

    /**
     * The constructor takes the callback before the content, and invoke passes them in that same
     * order.
     */
    public ContentLambdaC7(Function0 function0, Function2 function2, int i) {
        this.callback = function0;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TrackExposureKt.TrackExposure(callback, content, composer, changed);
        return Unit.INSTANCE;
    }
}
