package app.di;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class DependencyProviders {
  public static ValueProvider createProvider(AppComponent appCompo, int id) {
    // Each call builds a new switching provider for this id and wraps it with ScopedProvider.
    return ScopedProvider.wrap(new AppComponent.SwitchingProvider<>(appCompo, id));
  }
}
