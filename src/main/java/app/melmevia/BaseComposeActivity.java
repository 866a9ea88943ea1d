/*
 * Gives an activity a lazily built dependency component. The constructor registers a
 * ContextAvailableListener that injects the activity once a context appears, and
 * generatedComponent goes through componentManager, which creates one ComponentManager on first
 * use. The default ViewModel factory is wrapped by Hilt's activity factory. onCreate fills the
 * creation extras kept in the manager's holder, and onDestroy clears them.
 */
package app.melmevia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import app.componentholder.ComponentSource;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseComposeActivity extends app.injection.BaseComposeActivity implements ComponentSource {
    /**
     * Set by ContextAvailableListener so that injection runs only once.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile ComponentManager generatedComponentManager;

    public CreationExtrasHolder extrasHolder;

    public BaseComposeActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final ComponentManager componentManager() {
        // Double-checked locking on a volatile field means concurrent first callers build only one
        // ComponentManager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras holder is used only when the application also implements ComponentSource;
        // otherwise extrasHolder stays null and onDestroy skips it.
        if (getApplication() instanceof ComponentSource) {
            extrasHolder = componentManager().getExtrasHolder();
            if (extrasHolder.isExtrasAbsent()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }
}
