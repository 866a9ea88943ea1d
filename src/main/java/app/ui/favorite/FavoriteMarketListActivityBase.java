/*
 * Base activity that supplies a dependency component for the favorite market list screen. The
 * component comes from a ComponentManager that is created lazily on first use. The constructor
 * registers FavoriteMarketInjectListener, so the component injects the activity once a context
 * exists. onCreate fills the manager's creation-extras holder when the application is a
 * ComponentSource, and onDestroy clears those extras.
 */
package app.ui.favorite;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.injection.BaseComposeActivity;

public abstract class FavoriteMarketListActivityBase extends BaseComposeActivity implements ComponentSource {

    public CreationExtrasHolder viewModelLifecycle;
    /**
     * Declared volatile so that a thread that skips the lock still sees a fully constructed
     * manager. componentLock guards the single creation.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock;
    public boolean injected;

    public FavoriteMarketListActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new FavoriteMarketInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    public final ComponentManager getComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentSource) {
            ComponentManager componentManager = getComponentManager();
            this.viewModelLifecycle = componentManager.getCreationExtrasHolder();
            // Extras are filled only when absent, so any extras the holder already has are kept.
            if (this.viewModelLifecycle.isExtrasAbsent()) {
                this.viewModelLifecycle.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.viewModelLifecycle;
        // This is null when onCreate skipped the setup because the application is not a
        // ComponentSource.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.extras = null;
        }
    }
}
