package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.j_2;
import o2.m2_2;

public final class DurationClickLambda implements kotlin.jvm.functions.Function2 {
    public final long duration;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The leading int is not stored; invoke always passes m2_2.a(1).
     */
    public DurationClickLambda(int i, long j, Function0 function0, boolean z) {
        this.duration = j;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // Unlike the other lambdas, composer is not last: enabled comes after it.
        PhotoEditorKt.ToolButton(m2_2.a(1), this.duration, this.onClick, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
