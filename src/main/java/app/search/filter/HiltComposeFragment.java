/*
 * Context access and injection share lazy state. ensureContext builds the fragment context wrapper
 * from the base context once and records ContextChecker's result in contextAvailable, and
 * getContext returns that wrapper. Both onAttach overloads call ensureContext before injecting
 * through the component. generatedComponent lazily creates one FragmentComponentManager under
 * double-checked locking. The injected flag keeps injection to a single run even if both overloads
 * execute. The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package app.search.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;

import app.ui3.ComposeFragment;

import com.garlatec.android.ui.fragment.search.SearchSectionFragment;

import app.context.ContextChecker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base that wraps its context in Hilt's fragment context wrapper and injects itself through
 * SearchSectionInjector on first attach.
 */
public abstract class HiltComposeFragment extends ComposeFragment implements ComponentSource {
    public boolean contextAvailable;
    public ContextWrapper componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned. The exception is when
        // contextAvailable was set by an earlier ensureContext: the wrapper built then is returned
        // even though the base context is now null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes through the same manager instance, so repeated calls reach the same
        // component source.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (componentManager == null) {
            // Built only once; later attaches reuse this wrapper, which is why onAttach(Activity)
            // checks that its activity matches.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // On a repeat attach, the activity found from the existing wrapper must be the new
        // activity; a different one fails the precondition with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The cast requires the concrete fragment to be a SearchSectionFragment; the flag stops a
        // second injection from the other overload.
        if (!injected) {
            injected = true;
            ((SearchSectionInjector) generatedComponent()).injectSearchSectionFragment((SearchSectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((SearchSectionInjector) generatedComponent()).injectSearchSectionFragment((SearchSectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a fragment context wrapper tied to this fragment
        // as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
