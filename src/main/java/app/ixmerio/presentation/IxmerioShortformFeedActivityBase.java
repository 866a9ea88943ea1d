/*
 * Base activity for the shortform feed screen that provides dependency injection. Its constructor
 * registers a listener that injects once a context is available. component() comes from a
 * ComponentManager built on first demand, and the view model factory is the Hilt activity factory
 * over the default. onCreate seeds the manager's extras holder with default creation extras if it
 * is empty, and onDestroy clears it.
 */
package app.ixmerio.presentation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class IxmerioShortformFeedActivityBase extends EffectActivity implements ComponentSource {
    /**
     * Declared volatile because componentManager first reads it without holding componentLock, and
     * that read must not see a partly built object.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Assigned only when onCreate runs with a ComponentSource application. It can be null at
     * onDestroy, hence the check there.
     */
    public CreationExtrasHolder extrasHolder;
    /**
     * Marks that injection has started. The listener sets it before injecting so that a repeat
     * callback does nothing.
     */
    public boolean injected = false;

    public IxmerioShortformFeedActivityBase() {
        // The context-available callback fires inside super.onCreate, so injection completes
        // before the rest of onCreate.
        addOnContextAvailableListener(new IxmerioShortformFeedListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        return componentManager().component();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = componentManager().getExtrasHolder();
            this.extrasHolder = holder;
            // The holder's existing extras take precedence. The default extras are stored only
            // when none are present.
            if (holder.isExtrasAbsent()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.extrasHolder;
        if (creationExtrasHolder != null) {
            // Clearing here means the holder no longer holds this activity's creation extras after
            // it is destroyed.
            creationExtrasHolder.extras = null;
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final ComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }
}
