/*
 * Base for a React Native fragment that builds its own Hilt component and injects itself when
 * attached. Attaching creates a context wrapper tied to the fragment. getContext() and a cloned
 * layout inflater hand out that wrapper in place of the raw context. The fragment is then injected
 * once through the generated component, whose provider is created lazily under a lock. Both
 * onAttach overloads run the same steps, and the activity overload also checks that a reattach
 * uses the same activity.
 */
package app.main.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;

import com.garlatec.android.ui.activity.main.ReactScreenFragment;
import com.facebook.react.ReactFragment;

import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;

import app.context.ContextChecker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltReactFragmentBase extends ReactFragment implements ComponentSource {
    public FragmentContextWrapper componentContext;
    /**
     * True only when the wrapped base context was an activity. This lets getContext() keep
     * returning the wrapper after the fragment's own context becomes null.
     */
    public boolean contextReady;
    public volatile FragmentComponentProvider componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and contextReady is false, so
        // callers get null rather than a wrapper around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // app.componentholder.ComponentSource
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentProvider(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and later attaches keep it. The activity overload
        // of onAttach relies on this for its same-activity check.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextChecker.isActivity(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainFragmentInjector) generatedComponent()).injectMainFragment((ReactScreenFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound wrapper, so views inflated here see a
        // context tied to this fragment rather than the bare activity.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // The wrapper is absent on the first attach. After that, the activity it unwraps to must
        // be the one now passed in, or the precondition fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentProvider.unwrapActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainFragmentInjector) generatedComponent()).injectMainFragment((ReactScreenFragment) this);
    }
}
