package app.today;

import kotlin.jvm.functions.Function0;

import ui.n0_2;

public final class StoreComponentProvider implements Function0 {
    public final n0_2 listState;

    public StoreComponentProvider(n0_2 listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // j() is resolved again on each call, and the result is boxed as an Integer.
        return Integer.valueOf(this.listState.j().g());
    }
}
