package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DependencyProviders {
  public static Provider<?> createProvider(AppComponent appCompo, int id) {
    // Each call builds a new switching provider for this id and wraps it with DoubleCheck.
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<>(appCompo, id));
  }
}
