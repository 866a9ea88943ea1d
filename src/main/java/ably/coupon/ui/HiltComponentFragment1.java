/*
 * Gives a Compose sheet fragment a lazily created Hilt component and injects it as an
 * EmailVerifyFragment on first attach. Both onAttach overloads build the context wrapper first,
 * then call ScreenInjector.injectScreen once, guarded by injected. getContext, the layout inflater
 * and the view model factory all go through the same component. An instance that is not an
 * EmailVerifyFragment throws ClassCastException on attach.
 */
package ably.coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.BaseComposeSheetFragment;

public abstract class HiltComponentFragment1 extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that was fully
     * built under componentManagerLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasBaseContext;
    /**
     * Set before injection runs, so injection happens at most once per instance, even if the
     * injector throws.
     */
    public boolean injected;

    public android.content.ContextWrapper contextWrapper;

    public HiltComponentFragment1() {
        this.injected = false;
    }

    @Override

    public final Context getContext() {
        // Returns null only while detached with the flag off; otherwise the cached wrapper is
        // returned, built on demand.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check, made under the lock, stops two threads that both saw null
                // from creating two managers.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).injectScreen((EmailVerifyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once and then cached, which the same-activity check in onAttach(Activity) relies
        // on.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this activity, or the state check
        // throws.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).injectScreen((EmailVerifyFragment) this);
        }
    }
}
