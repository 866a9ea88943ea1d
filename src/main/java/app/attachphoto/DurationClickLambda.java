/*
 * Replays PhotoEditorKt.ToolButton with the stored long, click callback and enabled flag whenever
 * it is invoked with a Composer.
 */
package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DurationClickLambda implements kotlin.jvm.functions.Function2 {
    public final long duration;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The leading int is not stored; invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public DurationClickLambda(int i, long j, Function0 function0, boolean z) {
        // From the second parameter on, values are kept as given. The long is not checked or
        // converted.
        this.duration = j;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ToolButton takes the long first and the boolean third, while the constructor takes the
        // boolean last, so the two orders differ.
        PhotoEditorKt.ToolButton(this.duration, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
