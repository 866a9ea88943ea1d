/*
 * Base activity that lazily builds one ComponentManager and uses it for injection, component
 * lookup and ViewModel creation extras. The constructor registers a ContextAvailableListener, and
 * androidx fires it during super.onCreate, so injection through component() happens before the
 * rest of onCreate. onCreate then fills the manager's CreationExtrasHolder, and onDestroy clears
 * it again.
 */
package app.billing;

import app.activity.EffectActivity;

import app.componentholder.ComponentSource;

import app.hilt.bridge.ComponentManager;

import app.hilt.bridge.CreationExtrasHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBillingActivity extends EffectActivity implements ComponentSource {
    /**
     * volatile lets the unsynchronised first null check in getActivityComponent see a fully built
     * manager.
     */
    public volatile ComponentManager activityComponent;
    public CreationExtrasHolder creationHolder;
    public final Object componentLock = new Object();
    /**
     * Read and set only by ContextAvailableListener; once true it stays true for this instance.
     */
    public boolean injected = false;

    public HiltBillingActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's DefaultViewModelFactories, whose result is the
        // factory this activity uses by default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        return getActivityComponent().component();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder creationExtrasHolder = getActivityComponent().extrasHolder();
            this.creationHolder = creationExtrasHolder;
            // The holder is filled only when the application is a ComponentSource, and extras
            // already in it are kept; only an empty holder gets this activity's default creation
            // extras.
            if (creationExtrasHolder.isExtrasAbsent()) {
                this.creationHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.creationHolder;
        if (creationExtrasHolder != null) {
            // creationHolder stays null when the application was not a ComponentSource, so nothing
            // is cleared in that case.
            creationExtrasHolder.extras = null;
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final ComponentManager getActivityComponent() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                // This second check inside the lock keeps two threads that both saw null from
                // creating two managers.
                if (this.activityComponent == null) {
                    this.activityComponent = new ComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }
}
