/*
 * Returns the current value of the list state's layoutState on each invoke, read at call time
 * rather than cached.
 */
package app.goods.ranking;

import app.constants3.ListScrollState;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final ListScrollState listState;

    public ProviderLambda(ListScrollState listState) {
        this.listState = listState;
    }

    public final Object invoke() {
        return this.listState.layoutState.getValue();
    }
}
