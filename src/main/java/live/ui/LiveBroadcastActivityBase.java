/*
 * Base activity that wires Hilt into the broadcast screen. The constructor registers an
 * InjectionContextListener, which injects once a context is available. The component manager is
 * created lazily and shared by generatedComponent and onCreate. onCreate fills the view-model
 * creation extras holder, and onDestroy empties it again.
 */
package live.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LiveBroadcastActivityBase extends EffectActivity implements ComponentSource {
    /**
     * Set only in onCreate, and only when the application is a ComponentSource. It stays null
     * otherwise, which is why onDestroy checks it.
     */
    public CreationExtrasHolder viewModelHolder;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Set by InjectionContextListener so that injection happens once per activity.
     */
    public boolean injected = false;

    public LiveBroadcastActivityBase() {
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so view models can receive
        // injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application is not a ComponentSource, the extras holder is left unset.
        if (!(getApplication() instanceof ComponentSource)) {
            return;
        }
        this.viewModelHolder = getComponentManager().getExtrasHolder();
        // Extras are written only when the holder reports none, so an existing value is kept.
        if (this.viewModelHolder.isExtrasAbsent()) {
            this.viewModelHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.viewModelHolder;
        if (creationExtrasHolder != null) {
            // Clearing the extras on destroy stops the holder from keeping this activity's
            // creation extras.
            creationExtrasHolder.extras = null;
        }
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check under componentLock keeps two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }
}
