/*
 * Base activity that connects an activity to Hilt. A lazily built ActivityComponentManager
 * supplies the component, and a listener registered in the constructor injects the activity once
 * its context is available. View models get an activity-scoped factory that wraps the default one.
 * When the application is itself a component manager, onCreate takes the SavedStateHandleHolder
 * and onDestroy clears it.
 */
package app.review;

import app.activity.EffectActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ReviewActivityBase extends EffectActivity implements GeneratedComponentManager {
    public ReviewActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener is registered in the constructor, before any context exists, so injection
        // happens as soon as the context becomes available.
        addOnContextAvailableListener(new ReviewActivityListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second null check under componentLock keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultReviewActivityViewModelFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultReviewActivityViewModelFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder is only read when the application exposes a generated component.
            // Otherwise it stays null and onDestroy skips clearing it.
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * ReviewActivityListener sets this before it injects, so injection runs at most once per
     * instance.
     */
    public boolean injected;
}
