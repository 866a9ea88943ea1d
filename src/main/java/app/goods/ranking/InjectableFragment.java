/*
 * Gives a Compose fragment a dependency component built lazily and injects it as a
 * GoodsRankingFragment the first time it attaches. Both onAttach overloads share the injected
 * flag, and both call ensureContextWrapper before injecting so getContext and inflaters see the
 * wrapper. The default ViewModel factory is routed through Hilt's fragment factory with the base
 * factory as fallback.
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

public abstract class InjectableFragment extends ComposeFragment implements ComponentSource {
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean usesCustomContext;

    public final Context getContext() {
        // Once usesCustomContext is true the wrapper is returned even when the base context is
        // gone; otherwise a missing base context gives null.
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
        // Double-checked locking with the volatile field creates the provider at most once across
        // threads.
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
        // Reattaching to an activity other than the one the existing wrapper unwraps to fails the
        // state check.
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
            ((FragmentInjector)this.getComponent())
                    .inject((GoodsRankingFragment)this);
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Setting the flag before injecting keeps injection to one pass; the casts require a
        // GoodsRankingFragment instance and a component implementing FragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.getComponent())
                    .inject((GoodsRankingFragment)this);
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
            // The custom-context flag is captured only when the wrapper is first built and is not
            // recomputed later.
            this.usesCustomContext = ContextChecker.isCustomContext(super.getContext());
        }

    }
}
