package app.cart.upsell;

import kotlin.jvm.functions.Function0;

public final class ProviderStateGetter implements Function0 {
    public final y1.n0_2 listState;

    public ProviderStateGetter(y1.n0_2 listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // Reads listState.h on every call; no value is cached.
        return this.listState.h.a();
    }
}
