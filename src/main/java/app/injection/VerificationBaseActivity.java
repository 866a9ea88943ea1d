/*
 * Base for the verification activity that links a Hilt component to a Compose activity. Its
 * constructor registers VerificationInjectionListener, which injects members once a context
 * exists. componentManager() creates the manager lazily under a lock, and view models get their
 * factory from DefaultViewModelFactories. onCreate seeds the manager's extras holder when the
 * application is a ComponentSource, and onDestroy clears it.
 */
package app.injection;

import android.os.Bundle;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class VerificationBaseActivity extends BaseComposeActivity implements ComponentSource {
    /**
     * volatile, so the unlocked null check below never observes a partly built manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public CreationExtrasHolder savedStateHandleHolder;
    /**
     * Flipped by VerificationInjectionListener so that inject runs once per instance.
     */
    public boolean injected = false;

    public VerificationBaseActivity() {
        addOnContextAvailableListener(new VerificationInjectionListener(this));
    }

    @Override
    public final Object getComponent() {
        return componentManager().component();
    }

    public final ComponentManager componentManager() {
        if (cachedComponentManager == null) {
            // The inner null check repeats the test under the lock, so two threads arriving
            // together still create only one manager.
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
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

            // Default extras are written only into an empty holder; extras already present are
            // kept.
            if (holder.isExtrasAbsent()) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null if the application is not a ComponentSource, since onCreate then
        // never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
