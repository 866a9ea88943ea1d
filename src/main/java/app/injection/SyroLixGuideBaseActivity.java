/*
 * Base for the guide activity, built on EffectActivity, that links a Hilt component to the
 * activity. The constructor registers SyroLixGuideInjectionListener to inject members once a
 * context exists. componentManager() creates the manager lazily under double-checked locking, and
 * getComponent and onCreate both go through it. onCreate seeds the extras holder with default
 * creation extras when the application is a ComponentSource, and onDestroy clears them.
 */
package app.injection;

import android.os.Bundle;

import app.activity.EffectActivity;
import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class SyroLixGuideBaseActivity extends EffectActivity
        implements ComponentSource {
    /**
     * volatile pairs with the lock so the unlocked read in componentManager() sees a fully built
     * manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guard used by SyroLixGuideInjectionListener to keep injection to a single run.
     */
    public boolean injected = false;
    public CreationExtrasHolder savedStateHandleHolder;

    public SyroLixGuideBaseActivity() {
        addOnContextAvailableListener(new SyroLixGuideInjectionListener(this));
    }

    @Override
    public final Object getComponent() {
        return componentManager().component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = componentManager().extrasHolder();
            savedStateHandleHolder = holder;

            // Extras are filled only when absent, so a holder that already has extras keeps them.
            if (holder.isExtrasAbsent()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a ComponentSource, because onCreate skipped the
        // assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }

    public final ComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps two racing threads from creating two
                // managers.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }
}
