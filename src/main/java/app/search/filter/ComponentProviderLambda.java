/*
 * Reads the wrapped LazyListState on each call and returns its current first visible item index,
 * boxed as an Integer.
 */
package app.search.filter;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComponentProviderLambda implements Function0 {
    public final LazyListState provider;

    public ComponentProviderLambda(LazyListState provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.getFirstVisibleItemIndex();
    }
}
