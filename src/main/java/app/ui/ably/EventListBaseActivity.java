/*
 * Hilt base for an activity built on BaseComposeActivity. The constructor registers
 * ActivityContextListener, which injects the activity through the component from a lazily created
 * ActivityComponentManager. onCreate takes a SavedStateHandleHolder from that manager and
 * onDestroy clears it, and the ViewModel factory is wrapped through DefaultViewModelFactories.
 */
package app.ui.ably;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseComposeActivity;

public abstract class EventListBaseActivity extends BaseComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHolder;

    public EventListBaseActivity() {
        // Added in the constructor so the listener is registered before any context is delivered
        // to the activity.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: only one manager is ever created, and the
        // unlocked read sees it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application also implements dagger.hilt.internal.GeneratedComponentManager; otherwise
        // componentHolder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            // Only an invalid holder is given the activity's default ViewModel creation extras; a
            // valid one is used as it is.
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
