/*
 * Base for a report activity that sets up dependency injection lazily. One ComponentManager is
 * created on first demand under a lock. The constructor registers a listener that injects once a
 * context exists. onCreate stores the default view-model creation extras in the manager's holder,
 * and onDestroy clears them.
 */
package app.ui.report;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.injection.BaseComposeActivity;

public abstract class ReportActivityBase extends BaseComposeActivity implements ComponentSource {
    public CreationExtrasHolder creationExtrasHolder;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ReportActivityInjector so injection runs at most once.
     */
    public boolean injected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The holder is assigned only when the application is a ComponentSource, so otherwise it
        // stays null. Extras are copied only when the holder has none yet.
        if (getApplication() instanceof ComponentSource
                && (this.creationExtrasHolder = getComponentManager().extrasHolder()).isExtrasAbsent()) {
            this.creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped the assignment. Clearing the extras drops the
        // reference to this activity's creation extras.
        CreationExtrasHolder holder = this.creationExtrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's activity factory falls back
        // on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ReportActivityBase() {
        // Because the listener is registered in the constructor, injection fires during
        // super.onCreate, before the extras are stored.
        addOnContextAvailableListener(new ReportActivityInjector(this));
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking. The second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object component() {
        // Creates the manager on first call if it does not exist yet.
        return getComponentManager().component();
    }
}
