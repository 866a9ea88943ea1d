/*
 * Wires Hilt injection into the card recognition activity. The constructor adds a
 * CardRecognitionContextListener, which injects on the first available context. The component
 * manager is created on first use and backs both generatedComponent and the ViewModel factory.
 * When the application itself is a component manager, onCreate stores the manager's
 * SavedStateHandleHolder and fills in the default creation extras if it is invalid. onDestroy
 * clears that holder, and these final methods keep subclasses from changing the order.
 */
package recognition.ui.card;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.activity.EffectActivity;

public abstract class CardRecognitionBaseActivity extends EffectActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile is needed for the double-checked creation in getComponentManager to publish the
     * manager safely across threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true by the context listener and never cleared, which limits injection to one
     * run.
     */
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    public CardRecognitionBaseActivity() {
        super();
        // Adding the listener at construction time ensures it is in place before the first context
        // callback.
        addOnContextAvailableListener(new CardRecognitionContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory in as the fallback for ViewModels that are not Hilt-managed.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The fast path skips the lock once the manager exists, and the re-check under the lock
        // prevents a duplicate manager.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Holder setup only happens when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise
        // savedStateHolder stays null.
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHolder = creationExtrasHolder;
            // Hand the default creation extras to the holder when it needs them.
            if (creationExtrasHolder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is only cleared when onCreate created one, and it stays null otherwise.
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder = this.savedStateHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
