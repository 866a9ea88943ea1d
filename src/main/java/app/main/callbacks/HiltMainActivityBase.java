/*
 * Base for a view-binding activity that owns its Hilt component and injects itself as soon as a
 * context is available. The constructor registers a listener that injects through
 * generatedComponent(), which builds the component manager lazily. In onCreate, when the
 * application is itself a component source, a creation-extras holder is obtained and given the
 * default view-model creation extras if it has none. onDestroy clears those extras. View models
 * get a factory wrapped by Hilt so their dependencies can be injected.
 */
package app.main.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseBindingActivity;

import androidx.viewbinding.ViewBinding;

import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import app.componentholder.ComponentSource;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMainActivityBase<T extends ViewBinding> extends BaseBindingActivity<T> implements ComponentSource {
    /**
     * Volatile so the double-checked lazy creation in getComponentManager() publishes a fully
     * built manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public CreationExtrasHolder extrasHolder;
    public final Object lock = new Object();
    /**
     * Set by the context listener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltMainActivityBase() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.componentholder.ComponentSource
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = getComponentManager().createExtrasHolder();
            this.extrasHolder = holder;
            if (holder.isExtrasAbsent()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.extrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.extras = null;
        }
    }
}
