package app.today;

import kotlin.jvm.functions.Function0;

import ui.n0_2;

public final class StoreValueProvider implements Function0 {
    public final n0_2 listState;

    public StoreValueProvider(n0_2 listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // Reads the field h, not the method h(), on every invocation.
        return this.listState.h.a();
    }
}
