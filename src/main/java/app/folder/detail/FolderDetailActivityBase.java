/*
 * Hooks an activity into Hilt injection. The constructor registers a listener that injects the
 * activity once its context is available. componentManager lazily builds one
 * ActivityComponentManager, which injection, generatedComponent and the saved-state holder all
 * share. onCreate calls super first, then fetches that holder and fills in creation extras when it
 * is invalid. onDestroy clears the holder after super returns.
 */
package app.folder.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseComposeActivity;

public abstract class FolderDetailActivityBase extends BaseComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked first null check in componentManager sees a manager built on
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponent;
    /**
     * Lock guarding the one-time creation of the component manager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by FolderDetailInjectListener before it injects, so a repeated context-available
     * callback skips injection.
     */
    public boolean injected = false;
    /**
     * Null until onCreate fetches it, and onDestroy clears it only when set.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = null;

    public FolderDetailActivityBase() {
        addOnContextAvailableListener(new FolderDetailInjectListener(this));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked creation: the outer check avoids locking once the manager exists, and the
        // inner check stops two racing threads from building two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory keeps the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a dagger.hilt.internal.GeneratedComponentManager application no holder is fetched, and the field stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // The holder comes from the component manager, so this call creates the manager if
            // injection has not yet done so.
            dagger.hilt.android.internal.managers.SavedStateHandleHolder createExtrasHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = createExtrasHolder;
            // Only an invalid holder gets the activity's default view-model creation extras.
            if (createExtrasHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder = this.savedStateHandleHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }
}
