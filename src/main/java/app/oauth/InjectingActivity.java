/*
 * Base activity that wires dependency injection into the activity lifecycle. Its constructor
 * registers the listener that injects once a context exists, and the component manager is created
 * lazily and backs getComponent. onCreate copies default view-model creation extras into the
 * manager's holder when the application is itself a component source, and onDestroy clears them.
 * The default view-model factory is wrapped by Hilt's activity factory.
 */
package app.oauth;

import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectingActivity extends EffectActivity implements ComponentSource {

    /**
     * Declared volatile so the double-checked locking in getComponentManager publishes a fully
     * built manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public CreationExtrasHolder extrasHolder;
    /**
     * Set to true by the context listener, and it guards against injecting twice.
     */
    public boolean injected;


    public InjectingActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            extrasHolder = this.getComponentManager().getExtrasHolder();
            if (extrasHolder.isExtrasAbsent()) {
                // Extras are filled only when absent, so a value that is already present is kept.
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a component source, because onCreate then
        // never set it.
        if (this.extrasHolder != null) {
            // Only the extras are cleared, and the holder itself stays referenced.
            this.extrasHolder.extras = null;
        }
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
