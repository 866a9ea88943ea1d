/*
 * Adds Hilt injection to a view-binding activity whose binding type T passes straight through to
 * BaseBindingActivity. The constructor registers a listener that injects once. The activity
 * component manager is built lazily under a lock and then reused, and the ViewModel factory is
 * wrapped by Hilt's activity factory. onCreate fetches the saved-state handle holder from the
 * manager, and onDestroy clears it.
 */
package app.injection;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class RankingActivityBase<T extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Stays null until getComponentManager first runs. volatile ensures threads reading outside
     * the lock see the completed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

    /**
     * Makes the injecting listener run its work only the first time.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

    public RankingActivityBase() {
        addOnContextAvailableListener(new RankingActivityInjector(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The check outside the lock is the cheap path once the cache is set. The check inside it
        // stops a second manager from being created when two threads arrive together.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed to Hilt's factory to be wrapped.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Only an application implementing dagger.hilt.internal.GeneratedComponentManager gets a componentManager. Otherwise it stays
        // null, which onDestroy allows for.
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Default ViewModel creation extras are set only when the holder is invalid.
            if (componentManager.isInvalid()) componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before the holder is cleared.
        if (componentManager != null) componentManager.clear();
    }
}
