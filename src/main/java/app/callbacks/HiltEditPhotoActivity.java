/*
 * Base activity that creates one ComponentManager on first need, injects itself via
 * EditPhotoContextListener once a context is available, and supplies Hilt's view-model factory.
 * With a ComponentSource application, onCreate stores the manager's extras holder and seeds
 * missing extras, and onDestroy drops them.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEditPhotoActivity extends EffectActivity implements ComponentSource {

    public CreationExtrasHolder componentContext;

    /**
     * Read outside the lock, so it is volatile; the second null check inside the lock stops two
     * threads from each building a manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltEditPhotoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new EditPhotoContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories gets the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object component() {
        return componentManagerHolder().component();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder creationExtrasHolder = componentManagerHolder().extrasHolder();
            this.componentContext = creationExtrasHolder;
            if (creationExtrasHolder.isExtrasAbsent()) {
                this.componentContext.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.componentContext;
        // Clearing extras on destroy stops the holder from keeping this activity's creation
        // extras; the holder is null if onCreate skipped the setup.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.extras = null;
        }
    }

    public final ComponentManager componentManagerHolder() {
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
