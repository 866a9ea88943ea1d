/*
 * Returns the shared lazily held disk cache entry, which the Kotlin Lazy initializes on its first
 * access.
 */
package app.fetch;

import app.diskcache.DiskCacheEntry;
import app.diskcache.LazyHolder;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return (DiskCacheEntry) LazyHolder.lazyValue.getValue();
    }
}
