/*
 * Base activity that wires Hilt dependency injection into view-binding activities. The constructor
 * registers a listener that injects once a context is available, using the component obtained
 * through the lazily created ActivityComponentManager. onCreate stores the manager's
 * SavedStateHandleHolder and seeds it with the default view-model creation extras, and onDestroy
 * clears it again.
 */
package app.search.ui2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectActivity<T extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<T> implements GeneratedComponentManager {
    /**
     * volatile ensures that the unlocked first read in getComponentManager sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public SavedStateHandleHolder extrasHolder;
    /**
     * Set by InjectOnContextAvailable, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        // Registered in the constructor so that it is in place before the context becomes
        // available.
        addOnContextAvailableListener(new InjectOnContextAvailable(this));
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so view models can be created
        // with injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are captured only when the application is a GeneratedComponentManager; otherwise extrasHolder stays
        // null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = getComponentManager();
            final SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // Extras are set only when the holder is invalid, so a holder that already has extras
            // keeps them.
            if (holder.isInvalid()) {
                holder.setExtras(BaseInjectActivity.this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder creationExtrasHolder = this.extrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
