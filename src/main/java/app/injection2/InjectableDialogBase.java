/*
 * Hilt-style base for a Compose fragment that builds its own component on first demand, injects
 * itself once on attach, and hands out a wrapping context. The two onAttach overloads share one
 * path: create the wrapper with initContextWrapper, fetch the component from generatedComponent,
 * and inject through FragmentInjector as a MyPageFragment. getContext, the cloned layout inflater
 * and the default ViewModel factory route through Hilt wrappers, so views and ViewModels see this
 * fragment's component.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ui3.ComposeFragment;

public abstract class InjectableDialogBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Taken from Hilt's get-context-fix flag when the wrapper is made. When true, getContext
     * returns the wrapper even once the host context is null.
     */
    public boolean disableGetContext;
    public app.hilt.bridge.FragmentContextWrapper contextWrapper;
    /**
     * Lazily filled by generatedComponent under componentLock; volatile lets the unlocked first
     * check see a manager built on another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injection so that a repeated attach, through either overload, never injects
     * twice.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A null host context normally yields null here, so callers cannot get a wrapper for a
        // detached fragment unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited default factory so ViewModels can be created from this
        // fragment's component, keeping the inherited one as fallback.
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
        // The inherited call may dispatch to onAttach(Activity), which then performs the
        // injection, so the flag test below does nothing.
        super.onAttach(context);
        initContextWrapper();
        // Casting this to MyPageFragment ties the base to that subclass; any other subclass throws
        // ClassCastException on attach.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((MyPageFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a app.hilt.bridge.FragmentContextWrapper context built around this fragment,
        // not the bare one.
        return onGetLayoutInflater.cloneInContext(new app.hilt.bridge.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Creates the wrapper once, around the base context of the first attach; later attaches
        // reuse it unchanged.
        if (this.contextWrapper == null) {
            this.contextWrapper = new app.hilt.bridge.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.hilt.bridge.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The check passes on the first attach, or when the existing wrapper resolves to the same
        // activity; otherwise reattaching to another activity is rejected.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((MyPageFragment) this);
        }
    }
}
