/*
 * Gives an activity a lazily built dependency component and injects it through a listener
 * registered in the constructor, which fires once the context is available. When the application
 * is itself a ComponentSource, onCreate keeps the component's ViewModel creation extras holder and
 * fills it, and onDestroy clears it.
 */
package app.ui.vellezo;

import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableVellezoActivity extends EffectActivity implements ComponentSource {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public CreationExtrasHolder extrasHolder;

    public InjectableVellezoActivity() {
        // Registering here, before any lifecycle callback, lets the listener inject the activity
        // as soon as its context exists.
        addOnContextAvailableListener(new VellezoContextListener(this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = getComponentManager().getExtrasHolder();
            this.extrasHolder = holder;
            // Extras are filled only when absent, so an existing value is kept.
            if (holder.isExtrasAbsent()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void onDestroy() {
        super.onDestroy();

        CreationExtrasHolder holder = this.extrasHolder;
        // The holder is null when the application is not a ComponentSource, so nothing is cleared
        // then.
        if (holder != null) {
            holder.extras = null;
        }
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager;
    }
}
