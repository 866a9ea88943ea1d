/*
 * Binds a sheet fragment to a Hilt component and, on first attach, injects it as a SortingFragment
 * through SheetCallbackRegistrar. Its methods share state: the lazily created manager, the context
 * wrapper built from the host context, and the flags recording wrapper creation and injection.
 * Whichever onAttach overload runs first builds the wrapper and injects; later runs find both
 * done.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to SortingFragment and the result of generatedComponent() to
 * SheetCallbackRegistrar.
 */
public abstract class HiltInjectedFragmentD extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile, which the double-checked creation in generatedComponent() needs for safe publication.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Has meaning only once the wrapper exists, since both are set in the same step of
     * ensureComponentContext.
     */
    public boolean contextInjected;
    /**
     * One-way latch; false only until the first attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when the base context is gone and dagger.hilt.android.flags.FragmentGetContextFix.a never approved it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
        // factory used for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The manager is built once and kept; every call returns whatever that manager's
     * generatedComponent() gives.
     */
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
        // Order matters: super.onAttach supplies the host context that the wrapper is built on.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SheetCallbackRegistrar) this.generatedComponent()).inject((SortingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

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
        // Reattaching the same instance to another activity fails this check, because the wrapper
        // kept from the first attach still leads to the first activity.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // On first attach the check above passed with no wrapper, and this call creates it.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SheetCallbackRegistrar) this.generatedComponent()).inject((SortingFragment) this);
        }
    }
}
