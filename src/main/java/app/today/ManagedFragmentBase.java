/*
 * Hilt plumbing for a fragment. A lazily built FragmentComponentManager supplies the generated
 * component, which is cast to FragmentInjector to inject the fragment as a TodayFragment.
 * getContext and the layout inflater hand out contexts wrapped by
 * FragmentComponentManager.createContextWrapper; the wrapper is built once in ensureContext and
 * cached in componentContext. The injected flag is shared by both onAttach overloads, so injection
 * happens once whichever runs first.
 */
package app.today;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ScreenFragment;

public abstract class ManagedFragmentBase<T extends androidx.viewbinding.ViewBinding> extends ScreenFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // This returns null only while the base fragment has no context and contextReady is false.
        // Otherwise ensureContext runs first, so a wrapper always exists before it is returned,
        // even after the base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked null test see a fully built
        // manager, and the second test inside the lock keeps two threads from each creating one.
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
        // Runs after super.onAttach, so super.getContext() inside ensureContext returns the
        // attached context.
        ensureContext();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a later attach skips injection even if this call
        // throws. The cast fails with ClassCastException for any subclass other than
        // TodayFragment.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((TodayFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater whose context is wrapped in dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The wrapper is built only while componentContext is null. contextReady stores the result of
     * isFragmentGetContextFixDisabled, which getContext later uses to decide whether it may return
     * null.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // If a wrapper already exists, the activity it unwraps to must be the one passed now;
        // otherwise checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((TodayFragment) this);
    }
}
