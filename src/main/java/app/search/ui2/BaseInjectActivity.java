package app.search.ui2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseBindingActivity;

import app.hilt.bridge.a_2;
import app.hilt.bridge.f_2;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectActivity<T extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public f_2 extrasHolder;
    public boolean injected = false;

    public BaseInjectActivity() {
        // Registered in the constructor so injection happens on the first context-available
        // callback, before subclasses use injected members.
        addOnContextAvailableListener(new InjectOnContextAvailable(this));
    }

    // Lazily created with double-checked locking.
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are captured only when the application is a GeneratedComponentManager; otherwise extrasHolder stays
        // null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            a_2 componentManager = getComponentManager();
            final f_2 holder = componentManager.b();
            this.extrasHolder = holder;
            if (holder.a()) {
                holder.a = BaseInjectActivity.this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 creationExtrasHolder = this.extrasHolder;
        if (creationExtrasHolder != null) {
            // Drops the held creation extras so they are not kept past this activity's
            // destruction.
            creationExtrasHolder.a = null;
        }
    }
}
