/*
 * Gives a screen activity its Hilt component: the constructor registers a listener that injects on
 * the first context, componentManager builds the ActivityComponentManager once under
 * double-checked locking, and generatedComponent and the view model factory read through it.
 * onCreate fetches a saved-state holder into creationExtrasHolder and onDestroy clears it.
 */
package component.presentation;

/**
 * Base screen activity that lazily creates its component manager and injects itself once a
 * context is available.
 */
public abstract class BaseScreenActivity extends app.injection.BaseComposeActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile so a manager published inside the lock is seen fully by threads that read it without
   * locking.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  /**
   * Read and set by ScreenInjectionListener so injection runs once per instance.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

  public BaseScreenActivity() {
    super();

    addOnContextAvailableListener(new component.presentation.ScreenInjectionListener(this));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @java.lang.Override()
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @java.lang.Override()
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @java.lang.Override()
  public void onCreate(android.os.Bundle bundle) {
    super.onCreate(bundle);
    // The holder is only fetched when the application itself is a component manager.
    if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
      creationExtrasHolder = componentManager().getSavedStateHandleHolder();
      if (creationExtrasHolder.isInvalid()) {
        // A holder that is already valid keeps its extras; only an invalid one is given the
        // default creation extras.
        creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @java.lang.Override()
  public final void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a component manager, because onCreate then skips
    // fetching it.
    if (creationExtrasHolder != null) {
      creationExtrasHolder.clear();
    }
  }
}
