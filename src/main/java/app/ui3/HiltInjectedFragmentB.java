/*
 * Supplies a sheet fragment with a Hilt component and injects it once through
 * ActivityCallbackRegistrar. The component manager is created lazily under componentLock, the
 * fragment's context is replaced by a wrapper built on the host context at attach, and the
 * inflater is cloned onto that wrapper. Either onAttach overload performs the wrapper creation and
 * injection, and onAttach(Activity) also runs the activity check. The null check and the injected
 * flag make repeats do nothing.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to ShareSheetFragment and the result of generatedComponent() to
 * ActivityCallbackRegistrar, and both casts must hold.
 */
public abstract class HiltInjectedFragmentB extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so that a manager published by generatedComponent() is seen fully constructed by other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Records FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context when the
     * wrapper is made; getContext uses it to choose between null and the wrapper once the host
     * context is gone.
     */
    public boolean contextInjected;
    public boolean injected = false;

    /**
     * Before any attach this returns null; after attach it returns the same wrapper on every call,
     * and after detach the flag above decides between null and that wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            // The flag is set before the cast and call, so if either throws, no later attach tries
            // to inject again.
            this.injected = true;
            ((ActivityCallbackRegistrar) this.generatedComponent()).inject((ShareSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapper only once; later attaches keep the first one, which is what the activity
     * check in onAttach(Activity) compares against.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity is passed to dagger.hilt.internal.Preconditions.a as false.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Runs after the activity check so that, on first attach, the check sees no wrapper yet.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ActivityCallbackRegistrar) this.generatedComponent()).inject((ShareSheetFragment) this);
        }
    }
}
