/*
 * Base activity that links an activity to a Hilt component. The component manager is built lazily
 * on first use, and the view model factory is routed through Hilt's DefaultViewModelFactories. The
 * manager's creation-extras holder is filled in onCreate and emptied in onDestroy. Creation of the
 * manager is guarded by a lock. onCreate touches the holder only when the application is itself a
 * ComponentSource; otherwise onDestroy has nothing to clear.
 */
package app.callbacks;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.EffectActivity;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import app.componentholder.ComponentSource;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends EffectActivity implements ComponentSource {

    public CreationExtrasHolder creationExtrasHolder;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built manager once another
     * thread has stored it.
     */
    public volatile ComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new PickPhotosContextListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof ComponentSource) {
            creationExtrasHolder = getComponentManager().getCreationExtrasHolder();
            // Existing extras are kept. Only an absent set is replaced with the activity's default
            // view model creation extras.
            if (creationExtrasHolder.isExtrasAbsent()) {
                creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when the application was not a ComponentSource, because onCreate then
        // never assigned it.
        CreationExtrasHolder holder = creationExtrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the ComponentManager, creating it lazily with double-checked locking.
     */
    public final ComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
