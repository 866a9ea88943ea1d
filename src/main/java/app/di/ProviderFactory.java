/*
 * Creates a Provider2 by wrapping a FragmentInjectors.IndexedProvider for index i with
 * LazyProvider.of.
 */
package app.di;

import app.provider.LazyProvider;
import app.provider.Provider2;

public final class ProviderFactory {
    public static Provider2 create(int i) {
        return LazyProvider.of(new FragmentInjectors.IndexedProvider<>(i));
    }
}
