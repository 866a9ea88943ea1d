/*
 * Gives a view-binding fragment a lazily built dependency component and injects it as a
 * RankingTabFragment the first time either onAttach overload runs. The two overloads share the
 * injected flag and both build the context wrapper before injecting. getContext returns that
 * wrapper, and ViewModels come from Hilt's fragment factory over the base factory.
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

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import androidx.viewbinding.ViewBinding;
import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RankingTabBaseFragment<BIND extends ViewBinding> extends BindingFragment<BIND> implements ComponentSource {
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean usesCustomContext;

    public final Context getContext() {
        // Returns the wrapper when a base context exists or a custom context was recorded earlier,
        // so a detached fragment without one gets null.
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
        // Volatile field plus double-checked locking: the provider is built once, and callers
        // after that never take the lock.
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
        // The check fails only when a wrapper already exists and unwraps to a different activity
        // than the one now attaching.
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
            ((RankingTabInjector)this.getComponent())
                    .inject((RankingTabFragment)this);
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before injection, so repeat attaches skip it; the casts require a
            // RankingTabFragment and a component implementing RankingTabInjector.
            this.injected = true;
            ((RankingTabInjector)this.getComponent())
                    .inject((RankingTabFragment)this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new FragmentContextWrapper(original, this));
    }

    public final void ensureContextWrapper() {
        // Built once; usesCustomContext reflects the base context at that moment and is not
        // recomputed.
        if (this.contextWrapper == null) {
            Context c = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(c, this);
            this.usesCustomContext = ContextChecker.isCustomContext(super.getContext());
        }

    }
}
