/*
 * Returns whatever the a method of the list state's h field yields, evaluated again on every call.
 */
package app.cart.upsell;

import kotlin.jvm.functions.Function0;

public final class ProviderStateGetter implements Function0 {
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public ProviderStateGetter(androidx.compose.foundation.lazy.LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        return this.listState.h.a();
    }
}
