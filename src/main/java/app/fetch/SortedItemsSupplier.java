/*
 * Sorts the registry's fetcher factories with the given comparator, then returns a new list
 * holding each factory's value in that sorted order.
 */
package app.fetch;

import java.util.ArrayList;

import app.bitmap.EncoderFactory;
import app.bitmap.FetcherRegistry;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SortedItemsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // sortedWith returns a new list, so the registry's own list keeps its order, and the lazy
        // registry is initialized here on first use.
        java.util.List sorted = CollectionsKt.sortedWith((java.util.List) FetcherRegistry.fetchers.getValue(), new AffiliateClickFunction());
        ArrayList result = new ArrayList();
        int i = 0;
        while (i < sorted.size()) {
            result.add(((EncoderFactory) sorted.get(i)).value());
            i++;
        }
        return result;
    }
}
