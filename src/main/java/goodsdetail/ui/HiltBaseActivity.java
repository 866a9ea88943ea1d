/*
 * Base activity that owns a lazily built ComponentManager, injects itself once through
 * ContextAvailableInjector, and routes ViewModel creation through Hilt's activity factory. When
 * the Application is a ComponentSource, onCreate links the manager's CreationExtrasHolder to this
 * activity's default creation extras, and onDestroy clears those extras again.
 */
package goodsdetail.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.injection.BaseBindingActivity;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseBindingActivity<T> implements ComponentSource {
    /**
     * Set only in onCreate, and only when the Application is a ComponentSource; otherwise it stays
     * null, which onDestroy checks.
     */
    public CreationExtrasHolder viewModelComponent;
    /**
     * Declared volatile so that a manager published under componentLock is fully visible to
     * threads that skip the lock on the first check.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableInjector so injection runs only once.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory; calling super here avoids
        // recursing into this override.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getComponent() {
        // Builds the manager on first use; ContextAvailableInjector reaches this during injection.
        return getComponentManager().getComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder creationExtrasHolder = getComponentManager().creationExtrasHolder;
            this.viewModelComponent = creationExtrasHolder;
            // Extras are filled only when none are held, so a holder that already has extras keeps
            // them.
            if (creationExtrasHolder.isExtrasAbsent()) {
                this.viewModelComponent.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.viewModelComponent;
        if (creationExtrasHolder != null) {
            // Clearing the extras on destroy stops the holder from keeping this activity's
            // creation extras after the activity is gone.
            creationExtrasHolder.extras = null;
        }
    }
}
