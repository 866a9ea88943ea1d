/*
 * Gives a Compose fragment a lazily built dependency component and injects it as a
 * RankingFilterFragment on first attach; both onAttach overloads share one injected flag, so only
 * the first performs injection. A single context wrapper, built on demand, backs getContext, and
 * the default ViewModel factory is wrapped by Hilt's fragment factory.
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
import app.ui3.ComposeFragment;

import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableLegacyFragment extends ComposeFragment implements ComponentSource {
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean usesCustomContext;

    public final Context getContext() {
        // Gives the cached wrapper, building it first if needed, whenever a base context exists or
        // a custom context was recorded; null otherwise.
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
        // The outer null check skips locking after the provider exists; the inner one stops two
        // threads that both saw null from building two.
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
        // A first attach always passes; a later attach passes only if the existing wrapper unwraps
        // to the same activity.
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
            this.injected = true;
            ((LegacyFragmentInjector)this.getComponent())
                    .inject((RankingFilterFragment)this);
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            // Injection requires this object to be a RankingFilterFragment and the component to
            // implement LegacyFragmentInjector, or the casts throw.
            this.injected = true;
            ((LegacyFragmentInjector)this.getComponent())
                    .inject((RankingFilterFragment)this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new FragmentContextWrapper around the inflater, separate from the
        // cached contextWrapper field.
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
