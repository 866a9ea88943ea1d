package story.ui;

import w2.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class LiveContentHolder implements Function2 {

    public final b_2 content;

    public final int flags;

    public LiveContentHolder(b_2 content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        // The stored flags keep their bits and gain the lowest one, so 0 becomes 1 and 3 stays 3.
        int i = m2_2.a(this.flags | 1);
        GoodsButtonTooltipsKt.TooltipSurface(this.content, composer, i);
        return Unit.INSTANCE;
    }
}
