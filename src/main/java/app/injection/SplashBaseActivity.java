/*
 * Base for the splash activity that links a Hilt component to a Compose activity. Construction
 * registers SplashInjectionListener, which injects once a context is available. componentManager()
 * builds the manager lazily and thread-safely, and getComponent reads through it. onCreate seeds
 * the manager's extras holder with default creation extras when the application is a
 * ComponentSource, and onDestroy drops them.
 */
package app.injection;

import android.os.Bundle;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class SplashBaseActivity extends BaseComposeActivity implements ComponentSource {
    /**
     * volatile so the unlocked null check in componentManager() never sees a partly built manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public CreationExtrasHolder savedStateHandleHolder;
    /**
     * Read and set by SplashInjectionListener to keep injection to a single run.
     */
    public boolean injected = false;

    public SplashBaseActivity() {
        addOnContextAvailableListener(new SplashInjectionListener(this));
    }

    public final ComponentManager componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // passed the first test from creating two managers.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object getComponent() {
        return componentManager().component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = componentManager().extrasHolder();
            savedStateHandleHolder = holder;

            // Existing extras win; defaults are written only into an empty holder.
            if (holder.isExtrasAbsent()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a ComponentSource, since onCreate then skips the
        // assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
