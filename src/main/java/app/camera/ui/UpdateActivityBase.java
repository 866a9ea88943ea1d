/*
 * Hilt-backed base for the story update activity. Its constructor registers an
 * UpdateLifecycleCallback that hands this activity to its component once the context is available.
 * componentManager builds the manager lazily, and every component lookup goes through it. onCreate
 * stores default creation extras in the manager's holder when the application is a
 * ComponentSource, and onDestroy drops them.
 */
package app.camera.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class UpdateActivityBase extends EffectActivity implements ComponentSource {
    public CreationExtrasHolder viewModelStore;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager another thread
     * built.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public UpdateActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new UpdateLifecycleCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof ComponentSource) {
            // The holder is set only when the application supplies components; otherwise it stays
            // null.
            this.viewModelStore = this.componentManager().getCreationExtrasHolder();
            if (this.viewModelStore.isExtrasAbsent()) {
                this.viewModelStore.extras = this.getDefaultViewModelCreationExtras();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder holder = this.viewModelStore;
        if (holder != null) {
            // Clearing extras on destroy keeps the holder from retaining this activity's creation
            // extras.
            holder.extras = null;
        }

    }

    // Created lazily, at most once, under the lock.
    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }
}
