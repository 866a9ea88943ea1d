package app.injection;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for DeepLinkActivity. It builds its component manager lazily and injects once the context
 * becomes available.
 */
public abstract class DeepLinkActivityBase extends BaseActivity implements wa0.b_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile, so a thread taking the unlocked first check sees a fully built instance.
     */
    public volatile ta0.a_2 componentManagerCache;

    public boolean injected = false;
    public ta0.f_2 componentManager;

    public DeepLinkActivityBase() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new DeepLinkActivityInjectorHolder(this));
    }

    public final ta0.a_2 getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from building two
                // managers.
                if (componentManagerCache == null) {
                    componentManagerCache = new ta0.a_2(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // Only an application implementing wa0.b_2 gets a componentManager. Otherwise it stays
        // null, which onDestroy allows for.
        if (application instanceof wa0.b_2) {
            componentManager = getComponentManager().b();
            if (componentManager.a()) componentManager.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras so they are not held past destruction.
        if (componentManager != null) componentManager.a = null;
    }
}
