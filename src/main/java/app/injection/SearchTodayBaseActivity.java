/*
 * Base activity that connects a Hilt component to a Compose activity. The constructor registers a
 * listener that injects members once a context exists. The component manager is created lazily
 * under double-checked locking, and view models get their factory from DefaultViewModelFactories.
 * onCreate gives the manager's holder the default creation extras when the application is a
 * ComponentSource, and onDestroy clears them.
 */
package app.injection;

import android.os.Bundle;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class SearchTodayBaseActivity extends BaseComposeActivity
        implements ComponentSource {
    /**
     * volatile, so a thread reading a non-null reference sees a fully built manager; the lock
     * below ensures at most one is created.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by SearchTodayInjectionListener so that injection runs once per instance.
     */
    public boolean injected = false;
    public CreationExtrasHolder savedStateHandleHolder;

    public SearchTodayBaseActivity() {
        addOnContextAvailableListener(new SearchTodayInjectionListener(this));
    }

    @Override
    public final Object getComponent() {
        return componentManager().component();
    }

    public final ComponentManager componentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = componentManager().extrasHolder();
            savedStateHandleHolder = holder;

            // Extras are filled only when absent, so a holder that already carries extras keeps
            // them.
            if (holder.isExtrasAbsent()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a ComponentSource, because onCreate
        // then never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
