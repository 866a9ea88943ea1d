/*
 * Base activity for the story reply screen, wired into Hilt. The constructor registers a context
 * listener that passes this activity to its component once. The component manager is built lazily
 * and shared by that listener, generatedComponent and onCreate. onCreate fills the creation extras
 * holder when the application is also a ComponentSource, and onDestroy clears those extras.
 */
package app.camera.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReplyActivityBase extends EffectActivity implements ComponentSource {
    public CreationExtrasHolder viewModelStore;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by ReplyLifecycleCallback so the component receives this activity only once.
     */
    public boolean injected;

    public ReplyActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ReplyLifecycleCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory for this activity.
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
            this.viewModelStore = this.componentManager().getCreationExtrasHolder();
            // Extras are filled only when none are stored, so an earlier value in the holder is
            // kept.
            if (this.viewModelStore.isExtrasAbsent()) {
                this.viewModelStore.extras = this.getDefaultViewModelCreationExtras();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder holder = this.viewModelStore;
        // The holder is null when onCreate skipped it because the application is not a
        // ComponentSource.
        if (holder != null) {
            holder.extras = null;
        }

    }

    // Created lazily, at most once, under the lock.
    public final ComponentManager componentManager() {
        // The volatile read lets callers skip the lock once the manager exists.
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
