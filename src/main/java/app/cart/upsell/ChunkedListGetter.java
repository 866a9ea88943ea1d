/*
 * Calls the provider on every invocation and splits its Iterable into lists of two; five items
 * give three lists, the last with one item.
 */
package app.cart.upsell;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ChunkedListGetter implements Function0 {
    public final Function0 itemsProvider;

    public ChunkedListGetter(Function0 itemsProvider) {
        this.itemsProvider = itemsProvider;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.chunked((Iterable) this.itemsProvider.invoke(), 2);
    }
}
