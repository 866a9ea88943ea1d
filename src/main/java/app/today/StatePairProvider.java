package app.today;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import ui.n0_2;

public final class StatePairProvider implements Function0 {
    public final n0_2 listState;

    public StatePairProvider(n0_2 listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // The pair is (h(), i()), and both values are read fresh on every call.
        return TuplesKt.to(Integer.valueOf(this.listState.h()), Integer.valueOf(this.listState.i()));
    }
}
