/*
 * Gives a React Native activity the same component setup as the view-binding base, but injection
 * goes through an overridable inject(). The constructor registers a listener that calls inject()
 * once a context is available. inject() casts the generated component to the React activity
 * injector and passes the activity in. The component manager is created lazily under a lock.
 * onCreate sets the view-model creation extras held for this activity, and onDestroy clears them.
 */
package app.main.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;

import com.garlatec.android.ui.activity.main.AblyReactActivity;
import com.facebook.react.ReactActivity;

import app.componentholder.ComponentSource;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltReactActivityBase extends ReactActivity implements ComponentSource {
    /**
     * Read without the lock first. Being volatile lets that fast path see a completely constructed
     * manager.
     */
    public volatile ComponentManager componentManager;
    public CreationExtrasHolder extrasHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltReactActivityBase() {
        addOnContextAvailableListener(new HiltReactActivityContextListener(this));
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.componentholder.ComponentSource
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // com.facebook.react.ReactActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentSource) {
            CreationExtrasHolder holder = getComponentManager().createExtrasHolder();
            this.extrasHolder = holder;
            // Fills the holder with this activity's default creation extras only when it reports
            // that none are present.
            if (holder.isExtrasAbsent()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // com.facebook.react.ReactActivity
    public void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.extrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.extras = null;
        }
    }

    /**
     * Guarded by injected, so a second call, for example from another context-available callback,
     * does nothing. Subclasses may override this with their own guard and injector.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReactActivityInjector) generatedComponent()).injectReactActivity((AblyReactActivity) this);
    }
}
