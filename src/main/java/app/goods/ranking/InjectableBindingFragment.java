/*
 * Gives a view-binding fragment a lazily built dependency component and injects it once, on the
 * first attach, as a RankingMarketTabFragment. Both onAttach overloads share the injected flag, so
 * whichever runs first does the injection. A context wrapper is created once and then served by
 * getContext, and the default ViewModel factory is routed through Hilt's fragment factory with the
 * base factory as fallback.
 */
package app.goods.ranking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;
import app.ui3.BindingFragment;

import androidx.viewbinding.ViewBinding;
import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBindingFragment<BIND extends ViewBinding> extends BindingFragment<BIND> implements ComponentSource {
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean usesCustomContext;

    public final Context getContext() {
        // Returns the wrapper whenever a base context exists or a custom context was recorded;
        // otherwise null, as for a detached fragment.
        if (super.getContext() != null || this.usesCustomContext) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object getComponent() {
        // Double-checked locking on the volatile field builds the provider at most once, even if
        // several threads reach here first.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = (new FragmentComponentProvider(this));
                }
            }
        }

        return this.componentManager.getComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean state = false;
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the existing one unwraps to this same activity;
        // reattaching to a different activity fails the check.
        if (wrapper == null || FragmentComponentProvider.unwrapActivity(wrapper) == activity) {
            state = true;
        }

        Preconditions.checkState(
                state,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        this.ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so a later attach does not inject again; the cast
            // requires this object to be a RankingMarketTabFragment and the component to implement
            // BindingFragmentInjector.
            this.injected = true;
            ((BindingFragmentInjector)this.getComponent())
                    .inject((RankingMarketTabFragment)this);
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BindingFragmentInjector)this.getComponent())
                    .inject((RankingMarketTabFragment)this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new FragmentContextWrapper(original, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context c = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(c, this);
            this.usesCustomContext = ContextChecker.isCustomContext(super.getContext());
        }

    }
}
