/*
 * Base activity for the story upload screen, with Hilt wiring. A listener added in the constructor
 * passes the activity to its component once. The lazily built component manager serves
 * generatedComponent and onCreate. onCreate seeds the creation extras holder when its extras are
 * absent, provided the application is a ComponentSource, and onDestroy sets the extras back to
 * null.
 */
package app.camera.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class UploadActivityBase extends EffectActivity implements ComponentSource {
    public CreationExtrasHolder viewModelStore;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards the one-time call in UploadLifecycleCallback; it is set to true before open runs.
     */
    public boolean injected;

    public UploadActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new UploadLifecycleCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory wrap the default factory from the superclass.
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
            // Extras already present are kept; only an absent value is replaced by the defaults.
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
            holder.extras = null;
        }

    }

    // Created lazily, at most once, under the lock.
    public final ComponentManager componentManager() {
        // Once the field is set, later calls return it without taking componentLock.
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
