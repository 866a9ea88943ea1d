package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.l1_2;
import w4.q_2;

public final class IndexSelectionHandler implements Function1<q_2, Unit> {

    public final l1_2 target;

    public IndexSelectionHandler(l1_2 intState) {
        this.target = intState;
    }

    @Override
    public final Unit invoke(q_2 intSize) {
        // lower 32 bits of the packed size value
        target.f((int) (intSize.a & 4294967295L));
        return Unit.INSTANCE;
    }
}
