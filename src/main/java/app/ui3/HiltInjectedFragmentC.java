/*
 * Attaches a Hilt component to a sheet fragment and injects it once as ShareSheetContent through
 * ProfileRegistrar. generatedComponent() creates a FragmentComponentManager on first use with
 * double-checked locking and then delegates to it. At attach a context wrapper is built from the
 * host context; getContext and the layout inflater then expose that wrapper. The injected flag
 * limits injection to the first attach through either overload.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for one sheet fragment. Attach casts this to ShareSheetContent and the result of generatedComponent() to
 * ProfileRegistrar.
 */
public abstract class HiltInjectedFragmentC extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so that the lock-free first read in generatedComponent() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Final, so every thread synchronizes on the same monitor when creating the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made,
     * and not updated afterwards.
     */
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only while there is no base context and no approval from dagger.hilt.android.flags.FragmentGetContextFix.a. Otherwise the
        // same wrapper is returned.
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

    /**
     * For example, two threads that both see null enter the lock in turn; only the first
     * constructs the manager, and the second finds it already set.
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
        // Needs super.onAttach to have run first, since the wrapper wraps super.getContext(),
        // which is null before attach.
        this.ensureComponentContext();
        if (!this.injected) {
            // Marked before the call, so an exception from the cast or from inject is not retried
            // on a later attach.
            this.injected = true;
            ((ProfileRegistrar) this.generatedComponent()).inject((ShareSheetContent) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        // Inflated views receive a context wrapped for this fragment, not the inflater's original
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Once componentContext exists, neither it nor contextInjected changes, even across detach and
     * reattach.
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
        // An existing wrapper must be based on this activity. A mismatch gives dagger.hilt.internal.Preconditions.a a false
        // condition.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileRegistrar) this.generatedComponent()).inject((ShareSheetContent) this);
        }
    }
}
