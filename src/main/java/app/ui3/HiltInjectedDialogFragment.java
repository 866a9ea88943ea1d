/*
 * Gives a dialog fragment a Hilt component: a lazily built FragmentComponentManager, a context
 * wrapper created at first attach, and a one-time injection that hands the fragment to the
 * component. Both onAttach overloads run the same steps, so whichever runs first does the work and
 * the other finds the wrapper present and the injected flag set. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the host's.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Dialog base whose methods, apart from generatedComponent() and the factory, are not final. An override of
 * injectOnce must keep the single-call rule.
 */
public abstract class HiltInjectedDialogFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a complete manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set only together with componentContext and never cleared, so true here implies the wrapper
     * already exists.
     */
    public boolean contextInjected;
    /**
     * Guards injectOnce and stays true for the life of the instance, so a reattach does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only without a base context and without prior approval from dagger.hilt.android.flags.FragmentGetContextFix.a.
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
     * Builds the manager at most once, even with concurrent callers; each call then asks that same
     * manager for its component.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built from super.getContext(), so this must follow super.onAttach, which
        // gives the fragment its host context.
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle _internalArgs) {
        LayoutInflater inflater = super.onGetLayoutInflater(_internalArgs);
        // Views inflated through this inflater get a context wrapped for this fragment rather than
        // the inflater's own.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires this to be a WebViewFragment and the result of generatedComponent() to implement
     * OnWebViewChangeListener.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((OnWebViewChangeListener) this.generatedComponent()).onChange((WebViewFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // On first attach componentContext is still null and the check passes; on a later attach
        // the kept wrapper must lead back to this same activity.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentContext();
        this.injectOnce();
    }
}
